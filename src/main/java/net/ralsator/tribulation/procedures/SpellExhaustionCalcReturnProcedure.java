/*
 * Turns a spell cost into exhaustion: cost^1.25 × 2, divided by the cube root of the caster's MIST
 * attribute times max(1, exhaustionAmp). For example, cost 16, MIST 8 and exhaustionAmp 0 give
 * 32×2 / (2×1) = 32.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.network.TribulationModVariables;

public class SpellExhaustionCalcReturnProcedure {
	public static double execute(Entity caster, double cost) {
		if (caster == null)
			return 0;
		double exAmp = 0;
		// If the capability is absent, the value comes from a newly built PlayerVariables.
		exAmp = ((caster.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp);
		return Math.pow(cost, 1.25) * 2 / (Math.cbrt(((LivingEntity) caster).m_21051_(TribulationModAttributes.MIST.get()).m_22115_()) * Math.max(1, exAmp));
	}
}
