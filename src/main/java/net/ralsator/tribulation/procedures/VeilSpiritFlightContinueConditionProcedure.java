/*
 * Flight may continue only at 10 or more blocks above the top motion-blocking, non-leaf surface;
 * ground at 70 requires y of at least 80.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public class VeilSpiritFlightContinueConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z) {
		if (10 > y - world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) x, (int) z)) {
			return false;
		}
		return true;
	}
}
