/*
 * Fires a skill when its stack's tCooldown is at or below zero. It loads the skill's JSON config,
 * passes the maxCharge from the config's attributes object to SkillListProcedure along with the
 * caller's charge, and then writes the config's cooldown into the stack's tCooldown, which
 * SkillCooldownTickProcedure counts down. The stack passed in is returned; a null entity or hunter
 * returns ItemStack.f_41583_ instead.
 */
package net.ralsator.tribulation.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.network.TribulationModVariables;

public class SkillUseProcedure {
	public static ItemStack execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity hunter, ItemStack skill, double charge) {
		if (entity == null || hunter == null)
			return ItemStack.f_41583_;
		JsonObject attributes = new JsonObject();
		JsonObject mainObj = new JsonObject();
		File skillFile = new File("");
		// A stack still on cooldown is returned unchanged, and no skill runs.
		if (skill.m_41784_().m_128459_("tCooldown") <= 0) {
			// Skill attributes are read from <gamedir><skillConfigPath>/<namespace>_<path>.json
			skillFile = new File(FMLPaths.GAMEDIR.get().toString() + TribulationModVariables.skillConfigPath, File.separator + ForgeRegistries.ITEMS.getKey(skill.m_41720_()).toString().replace(":", "_") + ".json");
			if (skillFile.exists()) {
				try {
					BufferedReader bufferedReader = new BufferedReader(new FileReader(skillFile));
					StringBuilder jsonstringbuilder = new StringBuilder();
					String line;
					while ((line = bufferedReader.readLine()) != null) {
						jsonstringbuilder.append(line);
					}
					bufferedReader.close();
					// Lines are joined without newlines, which does not affect JSON parsing. The
					// expected shape is an object whose "attributes" object holds numeric
					// "maxCharge" and "cooldown" entries.
					mainObj = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
					attributes = mainObj.get("attributes").getAsJsonObject();
					SkillListProcedure.execute(world, x, y, z, entity, hunter, skill, charge, attributes.get("maxCharge").getAsDouble());
					// The cooldown is written only after the skill has been dispatched, and an
					// IOException skips both the dispatch and the cooldown.
					skill.m_41784_().m_128347_("tCooldown", attributes.get("cooldown").getAsDouble());
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else if (!(skill.m_41720_() == ItemStack.f_41583_.m_41720_())) {
				TribulationMod.LOGGER.error((Component.m_237115_("skill.tribulation.file_error").getString() + " " + ForgeRegistries.ITEMS.getKey(skill.m_41720_()).toString()));
			}
		}
		return skill;
	}
}
