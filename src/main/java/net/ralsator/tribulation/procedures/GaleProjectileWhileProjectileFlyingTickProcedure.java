/*
 * Runs each tick while a gale projectile flies, on the side where m_5776_ is false. It sets the
 * projectile's m_20242_ flag, emits a particle and sometimes a sound. It then damages and pushes
 * what lies in a small cube around the projectile, along the shooter's look direction. The push
 * grows with the shooter's ASCENSION and shrinks with the shooter's distance from the projectile.
 * A tLife count in the projectile's persistent data ends the flight.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class GaleProjectileWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		if (entity == null || immediatesourceentity == null)
			return;
		double multiplier = 0;
		double distance = 0;
		if (!world.m_5776_()) {
			if (!immediatesourceentity.m_20068_()) {
				immediatesourceentity.m_20242_(true);
			}
			if (world instanceof ServerLevel _level) {
				_level.m_8767_(ParticleTypes.f_123759_, x, y, z, 1, 0, 0, 0, 0);
			}
			// The roll from 1 to 10 must land on 1, so the sound plays on about one call in ten.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:gale")), SoundSource.HOSTILE, 0.1f, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:gale")), SoundSource.HOSTILE,
								0.1f, 1, false);
					}
				}
			}
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(TribulationModAttributes.ASCENSION.get()) != null) {
				// Both the damage input and the push divide by this distance. A projectile farther
				// from its shooter therefore hits and pushes more weakly.
				distance = Math.sqrt(Math.pow(entity.m_20185_() - x, 2) + Math.pow(entity.m_20186_() - y, 2) + Math.pow(entity.m_20189_() - z, 2));
				double aoe = 3;
				multiplier = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 20;
				final Vec3 _center = new Vec3(x, y, z);
				// Inflating a zero-size box by aoe/2 = 1.5 on each side gives a 3-block cube. The
				// found entities are ordered nearest first by squared distance.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(aoe / 2), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity) {
						// Item entities skip only the damage. They are still pushed below.
						if (!(entityiterator instanceof ItemEntity)) {
							// The damage is attributed to the shooter. Its base input is
							// 0.05/distance, which is 0.005 at distance 10.
							entityiterator.m_6469_(new DamageSource(
									world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268576_), entity),
									(float) SpellDamageCalculationProcedure.execute(entity, 0.05 / distance));
						}
						// Adds the shooter's look vector × (ascension/20) / distance to the
						// current velocity. Ascension 10 at distance 5 adds 0.1 of the look
						// vector.
						entityiterator
								.m_20256_(new Vec3(entityiterator.m_20184_().m_7096_() + entity.m_20154_().f_82479_ / distance * multiplier,
										entityiterator.m_20184_().m_7098_() + entity.m_20154_().f_82480_ / distance * multiplier,
										entityiterator.m_20184_().m_7094_() + entity.m_20154_().f_82481_ / distance * multiplier));
						entityiterator.f_19789_ = 0;
					}
					// This sits outside the shooter check, so it runs for every entity in the
					// cube, the shooter included.
					entityiterator.m_20095_();
				}
			}
			// Lifetime counter: the projectile is removed after (ascension + 1) * 3 ticks
			if (immediatesourceentity.getPersistentData().m_128459_("tLife") < (((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()
					+ 1) * 3) {
				// With ascension 4 the limit is 15. Once tLife reaches 15, the next call takes the
				// else branch.
				immediatesourceentity.getPersistentData().m_128347_("tLife", (immediatesourceentity.getPersistentData().m_128459_("tLife") + 1));
			} else {
				if (!immediatesourceentity.m_9236_().m_5776_())
					immediatesourceentity.m_146870_();
			}
		}
	}
}
