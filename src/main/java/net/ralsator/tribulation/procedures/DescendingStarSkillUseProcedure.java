/*
 * Arms the descending-star skill once charge_progression reaches max_charge, equality included. It
 * sets the tDescendingStarSkill flag that the tick procedure reads, and calls m_21011_ with the
 * main hand on living hunters.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DescendingStarSkillUseProcedure {
	public static void execute(Entity hunter, double charge_progression, double max_charge) {
		if (hunter == null)
			return;
		if (charge_progression >= max_charge) {
			hunter.getPersistentData().m_128379_("tDescendingStarSkill", (true));
			if (hunter instanceof LivingEntity _entity)
				_entity.m_21011_(InteractionHand.MAIN_HAND, true);
		}
	}
}
