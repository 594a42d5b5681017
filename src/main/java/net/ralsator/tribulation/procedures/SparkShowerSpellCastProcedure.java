/*
 * Spawns at most one Lightspark projectile per call, at a random point around the given position,
 * and plays a summon sound there. Before the spell's tCurrentCastTime reaches twice its tCastTime,
 * every call fires. From that point on, the caster's persistent tSparkShowerTimer counts calls and
 * throttles firing to a rate set by ASCENSION and amplifier. The timer is reset to 0 after each
 * firing, in either phase.
 */
package net.ralsator.tribulation.procedures;



import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.entity.LightsparkEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModEntities;

public class SparkShowerSpellCastProcedure {
	/**
	 * caster must be a LivingEntity whenever the throttled branch runs, because of the cast there.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, ItemStack spell, double amplifier) {
		if (caster == null)
			return;
		double randX = 0;
		double randY = 0;
		double randZ = 0;
		boolean cast = false;
		// All spawning, sound and timer work happens only when world.m_5776_() is false.
		if (!world.m_5776_()) {
			// Throttled phase: fires once the timer reaches max(1, ceil(20 / (ASCENSION ×
			// amplifier))). With ASCENSION 2 and amplifier 1 that is ceil(10) = 10, so every tenth
			// call fires; a product of 40 gives max(1, 1) = 1, so every call fires. A product of 0
			// gives 20 / 0 = Infinity, so this phase never fires. A negative product falls back to
			// 1.
			if (spell.m_41784_().m_128459_("tCurrentCastTime") >= spell.m_41784_().m_128459_("tCastTime") * 2) {
				caster.getPersistentData().m_128347_("tSparkShowerTimer", (caster.getPersistentData().m_128459_("tSparkShowerTimer") + 1));
				cast = caster.getPersistentData().m_128459_("tSparkShowerTimer") >= Math.max(1, Math.ceil(20 / (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier)));
			} else {
				// No throttle before twice tCastTime, and the timer is not incremented here; the
				// reset after firing keeps it at 0.
				cast = true;
			}
			if (cast == true) {
				randX = (x + Mth.m_216263_(RandomSource.m_216327_(), -5, 5));
				// x and z are offset by a random -5 to 5. y is raised by half the caster's
				// m_20206_ value plus a random -0.5 to 2.
				randY = (y + caster.m_20206_() / 2 + Mth.m_216263_(RandomSource.m_216327_(), -0.5, 2));
				randZ = (z + Mth.m_216263_(RandomSource.m_216327_(), -5, 5));
				if (world instanceof ServerLevel projectileLevel) {
					Projectile _entityToSpawn = new Object() {
						// Builds a fresh LightsparkEntity from the given shooter, damage and
						// knockback, with pickup set to ALLOWED. The call below passes 0 for both
						// numbers.
						public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
							AbstractArrow entityToSpawn = new LightsparkEntity(TribulationModEntities.LIGHTSPARK.get(), level);
							entityToSpawn.m_5602_(shooter);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							entityToSpawn.f_36705_ = AbstractArrow.Pickup.ALLOWED;
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, caster, 0, 0);
					_entityToSpawn.m_6034_(randX, randY, randZ);
					_entityToSpawn.m_6686_(caster.m_20154_().f_82479_, caster.m_20154_().f_82480_, caster.m_20154_().f_82481_, (float) 0.1, (float) 100);
					projectileLevel.m_7967_(_entityToSpawn);
				}
				if (world instanceof Level soundLevel) {
					if (!soundLevel.m_5776_()) {
						soundLevel.m_5594_(null, BlockPos.m_274561_(randX, randY, randZ), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:spark_shower_summon")), SoundSource.HOSTILE, 0.2f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.2));
					} else {
						soundLevel.m_7785_(randX, randY, randZ, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:spark_shower_summon")), SoundSource.HOSTILE, 0.2f,
								(float) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.2), false);
					}
				}
				// Resetting after every firing makes the throttled count start from zero after
				// each spark.
				caster.getPersistentData().m_128347_("tSparkShowerTimer", 0);
			}
		}
	}
}
