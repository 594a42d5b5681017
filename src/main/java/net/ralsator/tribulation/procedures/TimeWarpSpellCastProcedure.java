/*
 * Moves the server world's day time by 5 * ASCENSION * amplifier ticks, backwards when the caster
 * is sneaking; ASCENSION 2 with amplifier 1 shifts time by 10 ticks.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class TimeWarpSpellCastProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		double ticks = 0;
		ticks = 5 * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier;
		// sneaking turns time backwards
		if (entity.m_6144_()) {
			ticks = ticks * -1;
		}
		// Only a ServerLevel is changed, and the new time is truncated to int.
		if (world instanceof ServerLevel _level)
			_level.m_8615_((int) (world.m_8044_() + ticks));
	}
}
