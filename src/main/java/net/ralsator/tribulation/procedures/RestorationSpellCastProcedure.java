/*
 * Applies a restoration cast to its caster, but only when the world's m_5776_ check is false. A
 * player caster has the m_38702_ value read and written back one higher through m_38705_. A living
 * caster gets a one-tick effect whose level comes from its ASCENSION attribute and amplifier. On a
 * ServerLevel, one particle spawns at the caster's mid-height.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class RestorationSpellCastProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, double amplifier) {
		if (caster == null)
			return;
		if (!world.m_5776_()) {
			if (caster instanceof Player _player)
				_player.m_36324_().m_38705_((caster instanceof Player _plr2 ? _plr2.m_36324_().m_38702_() : 0) + 1);
			if (caster instanceof LivingEntity _livEnt)
				if (!_livEnt.m_9236_().m_5776_())
					_livEnt.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 1, (int) (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_() * amplifier), false, false));
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123748_, x, (y + caster.m_20206_() / 2), z, 1, caster.m_20205_() / 2, caster.m_20206_() / 2, caster.m_20205_() / 2, 0.01);
		}
	}
}
