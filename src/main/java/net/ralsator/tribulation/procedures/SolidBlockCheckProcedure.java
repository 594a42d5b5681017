/*
 * Reports whether the block at (x, y, z) counts as solid. It returns true when the state's
 * m_60815_() is true, when the block is in the minecraft:ice tag, or, only if leaves is true, when
 * the block is in the minecraft:leaves tag.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;

public class SolidBlockCheckProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, boolean leaves) {
		boolean leavesCheck = false;
		// When leaves is false, leavesCheck stays false, so leaf blocks count as solid only if
		// another check passes.
		if (leaves) {
			leavesCheck = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")));
		}
		return (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60815_() || leavesCheck
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation("minecraft:ice"))));
	}
}
