/*
 * Keeps a JSON skill config for an item under the game directory plus
 * TribulationModVariables.skillConfigPath. An existing file is read and its contents kept unless
 * its "update" flag is true. A missing file is created and filled. Filling stores cooldown,
 * maxCharge and an amplifier of 1 under "attributes" and sets "update" true. Unless reading fails,
 * the object is then written back pretty-printed.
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

public class SkillConstructorProcedure {
	public static void execute(ItemStack item, double cdValue, double maxCharge) {
		JsonObject overall = new JsonObject();
		JsonObject atts = new JsonObject();
		boolean make = false;
		File jsonPath = new File("");
		// The file name is the item's registry key with ':' replaced by '_'. For example,
		// modid:name becomes modid_name.json.
		jsonPath = new File(FMLPaths.GAMEDIR.get().toString() + TribulationModVariables.skillConfigPath, (File.separator + ForgeRegistries.ITEMS.getKey(item.m_41720_()).toString().replace(":", "_") + ".json"));
		if (jsonPath.exists()) {
			try {
				BufferedReader bufferedReader = new BufferedReader(new FileReader(jsonPath));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				overall = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
				// The "update" flag alone decides whether the file's attributes are replaced by
				// the values passed in.
				make = overall.get("update").getAsBoolean();
			} catch (IOException e) {
				e.printStackTrace();
				// On a read failure the method returns before writing, so the file stays as it
				// was.
				return;
			}
		} else {
			try {
				jsonPath.getParentFile().mkdirs();
				jsonPath.createNewFile();
			} catch (IOException exception) {
				exception.printStackTrace();
			}
			// A new file is filled even if creating it failed. In that case the write below may
			// fail as well, and that failure is only printed.
			make = true;
		}
		// The rebuilt object sets "update" to true again, so a file with update true is rebuilt on
		// every call. Setting it to false keeps the file's own values.
		if (make == true) {
			atts.addProperty("cooldown", cdValue);
			atts.addProperty("maxCharge", maxCharge);
			atts.addProperty("amplifier", 1);
			overall.add("attributes", atts);
			overall.addProperty("update", true);
		}
		Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
		// The file is overwritten even when nothing changed, so a kept file comes back reformatted
		// with pretty printing.
		try {
			FileWriter fileWriter = new FileWriter(jsonPath);
			fileWriter.write(prettyGson.toJson(overall));
			fileWriter.close();
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}
}
