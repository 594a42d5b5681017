/*
 * Sets a living entity's ASCENSION attribute through m_22100_ to its current m_22115_ value plus
 * increase: 2.0 with increase 1.5 gives 3.5, and a negative increase lowers it; no bound is
 * applied.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class MageAscensionIncreaseProcedure {
	public static void execute(Entity target, double increase) {
		if (target == null)
			return;
		// Entities that are not living, or that have no ASCENSION instance, are left unchanged;
		// this check keeps the null branches of the ternaries below from being reached.
		if (target instanceof LivingEntity _livEnt
				&& (_livEnt.m_21051_(TribulationModAttributes.ASCENSION.get()) != null)) {
			(target instanceof LivingEntity _livEnt2
					? _livEnt2.m_21051_(TribulationModAttributes.ASCENSION.get())
					: null).m_22100_(
							(target instanceof LivingEntity _livEnt3
									? _livEnt3.m_21051_(TribulationModAttributes.ASCENSION.get())
									: null).m_22115_()
									+ increase);
		}
	}
}
