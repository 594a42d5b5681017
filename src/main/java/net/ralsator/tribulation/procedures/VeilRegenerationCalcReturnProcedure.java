/*
 * Computes veil gained per tick as managen × clarity / (1 + exhaustionAmp).
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.network.TribulationModVariables;

public class VeilRegenerationCalcReturnProcedure {

	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// For example, managen 8, clarity 2 and exhaustionAmp 3 give 8 / (4 / 2) = 4. Clarity 0
		// makes the divisor infinite and the result 0.
		return ((LivingEntity) entity).m_21051_(TribulationModAttributes.MANAGEN.get()).m_22135_()
				/ ((1 + (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp)
						/ ((LivingEntity) entity).m_21051_(TribulationModAttributes.CLARITY.get()).m_22135_());
	}
}
