/*
 * Returns a File for an item's JSON under a path inside the game directory, named from the item's
 * registry key; a null path gives new File("").
 */
package net.ralsator.tribulation.procedures;

import java.io.File;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemJsonFileReturnProcedure {
	public static File execute(ItemStack item, String path) {
		if (path == null)
			return new File("");
		File itemFile = new File("");
		// path is joined to the game directory string with no separator added: path "/items" and
		// key tribulation:blade give <gamedir>/items/tribulation_blade.json.
		itemFile = new File(FMLPaths.GAMEDIR.get().toString() + path,
				File.separator + ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString().replace(":", "_") + ".json");
		return itemFile;
	}
}
