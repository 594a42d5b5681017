/*
 * Returns true only for a LivingEntity whose ASCENSION instance from m_21051_ has an m_22115_
 * value above zero; null and non-living entities give false.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class IsMageProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(TribulationModAttributes.ASCENSION.get())
				.m_22115_() > 0);
	}
}
