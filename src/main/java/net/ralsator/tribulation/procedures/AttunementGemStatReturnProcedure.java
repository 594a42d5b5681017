/*
 * Maps an attunement gem item to the data key that AttunementGemAttributesProcedure reads, by
 * appending the gem's stat name to tGem; a malign gem gives tGemMalice.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.init.TribulationModItems;

public class AttunementGemStatReturnProcedure {

	public static String execute(ItemStack gem) {
		// Any item other than the seven gems leaves stat empty, so the bare prefix tGem is
		// returned.
		String stat = "";
		if (gem.m_41720_()
				== TribulationModItems.MALIGN_GEM.get()) {
			stat = "Malice";
		} else if (gem.m_41720_()
				== TribulationModItems.THRAWN_GEM.get()) {
			stat = "Ardor";
		} else if (gem.m_41720_()
				== TribulationModItems.DANCING_GEM.get()) {
			stat = "Resolve";
		} else if (gem.m_41720_()
			== TribulationModItems.ZEALOUS_GEM.get()) {
			stat = "MaxHealth";
		} else if (gem.m_41720_()
				== TribulationModItems.SENTINEL_GEM.get()) {
			stat = "Manadam";
		} else if (gem.m_41720_()
				== TribulationModItems.FLUXING_GEM.get()) {
			stat = "Managen";
		} else if (gem.m_41720_()
				== TribulationModItems.FADED_GEM.get()) {
			stat = "Mist";
		}
		return ("tGem" + stat);
	}
}
