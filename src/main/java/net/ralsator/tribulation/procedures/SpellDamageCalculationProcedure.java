/*
 * Scales spell damage by the caster's ASCENSION attribute and adds its MANADAM attribute: dmg 5
 * with ascension 2 and manadam 1 gives 5×2+1 = 11; a null caster gives 0.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class SpellDamageCalculationProcedure {
	public static double execute(Entity caster, double dmg) {
		if (caster == null)
			return 0;
		return (dmg * (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) + ((LivingEntity) caster).m_21051_(TribulationModAttributes.MANADAM.get()).m_22135_());
	}
}
