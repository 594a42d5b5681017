/*
 * Creates or refreshes a spell's JSON attribute file, which the cast timer and the tooltip later
 * read. An existing file is parsed and keeps its contents unless its "update" flag is true. A new
 * file is created and always filled from the arguments. In every case that gets past reading, the
 * object is written back pretty-printed.
 */
package net.ralsator.tribulation.procedures;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.network.TribulationModVariables;

public class SpellConstructorProcedure {
	public static void execute(ItemStack spell, boolean held, double castTime, double manaCost) {
		File spellFile = new File("");
		JsonObject mainObj = new JsonObject();
		JsonObject attributesObj = new JsonObject();
		boolean updateFile = false;
		spellFile = new File((FMLPaths.GAMEDIR.get()).toString() + TribulationModVariables.spellConfigPath, File.separator + ForgeRegistries.ITEMS.getKey(spell.m_41720_()).toString().replace(":", "_") + ".json");
		if (spellFile.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(spellFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// With "update" set to false, the parsed object is written back unchanged below,
				// so values edited in the file are kept.
				updateFile = mainObj.get("update").getAsBoolean();
			} catch (IOException e) {
				e.printStackTrace();
				// Returning here on a read failure keeps the file from being overwritten with an
				// empty object.
				return;
			}
		} else {
			try {
				spellFile.getParentFile().mkdirs();
				spellFile.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			updateFile = true;
		}
		if (updateFile == true) {
			attributesObj.addProperty("manaCost", manaCost);
			attributesObj.addProperty("castTime", castTime);
			attributesObj.addProperty("held", held);
			// Whenever the attributes are rebuilt, the amplifier is reset to 1, whatever the file
			// held before.
			attributesObj.addProperty("amplifier", 1);
			mainObj.add("attributes", attributesObj);
			// The flag stays true, so each later call rebuilds the attributes again until the
			// file's flag is set to false.
			mainObj.addProperty("update", true);
		}
		Gson mainGSONBuilderVariable = new GsonBuilder().setPrettyPrinting().create();
		try {
			FileWriter fileWriter = new FileWriter(spellFile);
			fileWriter.write(mainGSONBuilderVariable.toJson(mainObj));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
