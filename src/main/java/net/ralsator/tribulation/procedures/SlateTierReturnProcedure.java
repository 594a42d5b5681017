/*
 * Maps a slate stack to its tier: lesser 1, apt 2, greater 3, pure 4. Any other item, including an
 * empty stack, gives 0.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.init.TribulationModItems;

public class SlateTierReturnProcedure {
	public static double execute(ItemStack slate) {
		// The initial 0 is the result for every item that none of the four comparisons matches.
		double slateTier = 0;
		if (slate.m_41720_() == TribulationModItems.LESSER_SLATE.get()) {
			slateTier = 1;
		} else if (slate.m_41720_() == TribulationModItems.APT_SLATE.get()) {
			slateTier = 2;
		} else if (slate.m_41720_() == TribulationModItems.GREATER_SLATE.get()) {
			slateTier = 3;
		} else if (slate.m_41720_() == TribulationModItems.PURE_SLATE.get()) {
			slateTier = 4;
		}
		return slateTier;
	}
}
