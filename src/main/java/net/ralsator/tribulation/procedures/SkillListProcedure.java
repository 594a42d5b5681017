/*
 * Returns early on a null entity or hunter, and otherwise forwards every argument unchanged to
 * SkillList1Procedure, which chooses the use procedure by the stack's item.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SkillListProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity hunter, ItemStack skill, double charge, double maxCharge) {
		if (entity == null || hunter == null)
			return;
		SkillList1Procedure.execute(world, x, y, z, entity, hunter, skill, charge, maxCharge);
	}
}
