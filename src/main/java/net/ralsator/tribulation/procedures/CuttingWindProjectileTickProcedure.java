/*
 * Runs each tick for a projectile (immediatesourceentity) fired by an owner (entity), and only
 * acts while the world's m_5776_ is false. It sends a sweep particle through a server command and
 * stores a direction vector in the projectile's persistent data the first time through. It
 * sometimes plays a sweep sound, then sets the velocity from the stored vector scaled by the
 * owner's ARDOR. It damages nearby entities that pass DamageDealCheckProcedure and counts a tLife
 * tick counter against a cap based on RESOLVE. The projectile is removed when that cap is reached
 * or when the owner lacks the MALICE attribute.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class CuttingWindProjectileTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double scaling = 0;
		double reach = 0;
		if (!world.m_5776_()) {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minecraft:sweep_attack ~ ~ ~ 0 0 0 0 1 force");
			// On the first tick, store the flight direction and disable gravity
			if (!immediatesourceentity.m_20068_()) {
				immediatesourceentity.m_20242_(true);
				// The stored vector is the owner's m_20154_ plus the projectile's current
				// m_20184_, added per component. The m_20242_(true) call just above makes this
				// guard false on later passes, so the vector is fixed after the first pass.
				immediatesourceentity.getPersistentData().m_128347_("tVecX", entity.m_20154_().f_82479_ + immediatesourceentity.m_20184_().m_7096_());
				immediatesourceentity.getPersistentData().m_128347_("tVecY", entity.m_20154_().f_82480_ + immediatesourceentity.m_20184_().m_7098_());
				immediatesourceentity.getPersistentData().m_128347_("tVecZ", entity.m_20154_().f_82481_ + immediatesourceentity.m_20184_().m_7094_());
			}
			// The sound plays only when the random draw between 1 and 10 returns 1.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, (float) 0.1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, (float) 0.1, 1, false);
					}
				}
			}
			// MALICE is the only attribute checked for null here; the ARDOR, RESOLVE and damage
			// lookups below run only inside this branch.
			if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()) != null) {
				// With ARDOR 16, the square root is 4, so scaling is 0.5 and reach is 4. The
				// velocity is rebuilt from the stored vector on every pass, so the scaling does
				// not compound from tick to tick.
				scaling = Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()) / 8;
				reach = Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_());
				immediatesourceentity.m_20256_(new Vec3(immediatesourceentity.getPersistentData().m_128459_("tVecX") * scaling, immediatesourceentity.getPersistentData().m_128459_("tVecY") * scaling,
						immediatesourceentity.getPersistentData().m_128459_("tVecZ") * scaling));
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The box spans reach/2 on each side of the position, so reach 4 gives a cube
					// 4 wide. Hits are ordered nearest first by squared distance from the centre.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(reach / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						// The true argument also exempts the owner and anything the owner
						// launched.
						if (DamageDealCheckProcedure.execute(entity, entityiterator, true)) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), (float) ((LivingEntity) entity)
									.m_21051_(Attributes.f_22281_).m_22135_());
							TribulationProjectileDespawnProcedure.execute(entity, entityiterator);
						}
					}
				}
				// Lifetime in ticks grows with the owner's resolve
				if (immediatesourceentity.getPersistentData().m_128459_("tLife") < Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_()) * 5 + 20) {
					// tLife reads 0 when unset and rises by 1 per pass. With RESOLVE 16 the cap is
					// 4*5+20 = 40. At the cap, m_146870_ is called only when the projectile's
					// level reports m_5776_ false.
					immediatesourceentity.getPersistentData().m_128347_("tLife", (immediatesourceentity.getPersistentData().m_128459_("tLife") + 1));
				} else if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			} else if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
	}
}
