/*
 * Gives the caster a burst of motion along its look direction, with strength sqrt(ascension)/3 ×
 * amplifier. When m_6144_ is true, it instead cancels upward speed and adds one gravity step to
 * the vertical speed. In both cases it then resets f_19789_ and shows one particle at the given
 * point.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class GustSpellCastProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, double amplifier) {
		if (caster == null)
			return;
		double strength = 0;
		double downwardVel = 0;
		// Ascension 9 with amplifier 1 gives strength 1, and ascension 36 gives 2.
		strength = (Math.sqrt(((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) / 3) * amplifier;
		if (caster.m_6144_()) {
			if (caster.m_20184_().m_7098_() > 0) {
				// A rising caster ends with vertical speed −gravity + gravity = 0. A falling
				// caster keeps its speed plus gravity.
				downwardVel = ((LivingEntity) caster).m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_() * -1;
			} else {
				downwardVel = caster.m_20184_().m_7098_();
			}
			caster.m_20256_(new Vec3(caster.m_20184_().m_7096_(),
					downwardVel + ((LivingEntity) caster).m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_(), caster.m_20184_().m_7094_()));
		} else {
			// Horizontal speed is replaced, not added to. Vertical speed gains gravity plus at
			// least 0.01 × strength/20, so looking down still lifts a little. A look y of 0.5 with
			// strength 1 adds 0.025.
			caster.m_20256_(new Vec3(caster.m_20154_().f_82479_ * strength,
					caster.m_20184_().m_7098_() + ((LivingEntity) caster).m_21051_(ForgeMod.ENTITY_GRAVITY.get()).m_22135_()
							+ Math.max(caster.m_20154_().f_82480_, 0.01) * (strength / 20),
					caster.m_20154_().f_82481_ * strength));
		}
		caster.f_19789_ = 0;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, x, y, z, 1, 0, 0, 0, 0.05);
	}
}
