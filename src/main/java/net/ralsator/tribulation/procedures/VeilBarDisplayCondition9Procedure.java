/*
 * Returns true when VEIL reaches 90 percent of MIST via VEIL / MIST * 100; VEIL 45 with MIST 50
 * gives 90, true, and values above MIST also pass.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class VeilBarDisplayCondition9Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double ratio = 0;
		ratio = ((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22135_()
				/ ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_() * 100;
		return ratio >= 90;
	}
}
