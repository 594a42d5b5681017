/*
 * Returns true for a living entity with a positive m_22115_ value on any of its ARDOR, MALICE or
 * RESOLVE attribute instances from m_21051_; a null or non-living entity gives false.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class IsHunterProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each instance is null-checked before m_22115_ is read, and the || chain stops at the
		// first attribute above zero.
		return entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt
				&& _livEnt.m_21051_(TribulationModAttributes.ARDOR.get()) != null
				&& _livEnt.m_21051_(TribulationModAttributes.ARDOR.get()).m_22115_() > 0
				|| entity instanceof LivingEntity _livEnt2
						&& _livEnt2.m_21051_(TribulationModAttributes.MALICE.get()) != null
						&& _livEnt2.m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() > 0
				|| entity instanceof LivingEntity _livEnt3
						&& _livEnt3.m_21051_(TribulationModAttributes.RESOLVE.get()) != null
						&& _livEnt3.m_21051_(TribulationModAttributes.RESOLVE.get()).m_22115_() > 0);
	}
}
