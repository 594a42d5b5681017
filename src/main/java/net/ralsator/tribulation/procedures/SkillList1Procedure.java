/*
 * Sends a skill to its use procedure by comparing the stack's item with five registered skill
 * items. Every branch passes the hunter together with charge and maxCharge. The Cloudstep and
 * Mountain Slice branches also receive the world and position. An item that matches none of the
 * five does nothing.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModItems;

public class SkillList1Procedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity hunter, ItemStack skill, double charge, double maxCharge) {
		if (entity == null || hunter == null)
			return;
		if (skill.m_41720_() == TribulationModItems.CUTTING_WIND_SKILL.get()) {
			CuttingWindSkillUseProcedure.execute(hunter, charge, maxCharge);
		} else if (skill.m_41720_() == TribulationModItems.BLACK_WIDOW_NET_SKILL.get()) {
			BlackWidowNetSkillUseProcedure.execute(hunter, charge, maxCharge);
		} else if (skill.m_41720_() == TribulationModItems.CLOUDSTEP_SKILL.get()) {
			CloudstepSkillUseProcedure.execute(world, x, y, z, hunter, charge, maxCharge);
		} else if (skill.m_41720_() == TribulationModItems.MOUNTAIN_SLICE_SKILL.get()) {
			// Mountain Slice is the only branch that also receives entity as well as hunter.
			MountainSliceSkillUseProcedure.execute(world, x, y, z, entity, hunter, charge, maxCharge);
		} else if (skill.m_41720_() == TribulationModItems.DESCENDING_STAR_SKILL.get()) {
			DescendingStarSkillUseProcedure.execute(hunter, charge, maxCharge);
		}
	}
}
