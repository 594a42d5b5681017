/*
 * Each player tick, in the END phase only, while the entity's tSkillUse flag is set and
 * world.m_5776_() is false, it finds the slot whose stack has tUsing set and reads that skill's
 * JSON config for maxCharge. It then hands the stack and maxCharge to
 * SkillUseTimerDisplayProcedure for the charge bar, and adds one to tSkillCharge. tSkillCharge
 * therefore counts the ticks the key has been held. SkillUseTimerResetOnKeyReleasedProcedure later
 * consumes that count and clears tSkillUse.
 */
package net.ralsator.tribulation.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class SkillUseTimerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering on END keeps the charge rising by one per tick instead of two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		File skillFile = new File("");
		JsonObject attributes = new JsonObject();
		// If no slot has tUsing set, usedSkill stays ItemStack.f_41583_. No bar is shown then,
		// because the error branch skips that item, but the charge still increases.
		ItemStack usedSkill = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			if ((entity.getPersistentData().m_128471_("tSkillUse"))) {
				// Pick the first skill slot that is currently being charged
				if (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128471_("tUsing")) {
					usedSkill = (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1));
				} else if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128471_("tUsing"))) {
					usedSkill = (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2));
				} else if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128471_("tUsing"))) {
					usedSkill = (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3));
				} else if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128471_("tUsing"))) {
					usedSkill = (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4));
				}
				// The path is built the same way as in SkillUseProcedure, so both procedures read
				// the same config file for a given skill.
				skillFile = new File(FMLPaths.GAMEDIR.get().toString() + TribulationModVariables.skillConfigPath, File.separator + ForgeRegistries.ITEMS.getKey(usedSkill.m_41720_()).toString().replace(":", "_") + ".json");
				if (skillFile.exists()) {
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(skillFile));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						// The same variable holds first the whole file object and then, on the
						// next line, its inner "attributes" object.
						attributes = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						attributes = attributes.get("attributes").getAsJsonObject();
						// The config is read again every tick while the key is held, so edits to
						// the file show up in the bar at once.
						SkillUseTimerDisplayProcedure.execute(entity, usedSkill, attributes.get("maxCharge").getAsDouble());
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else if (!(usedSkill.m_41720_() == ItemStack.f_41583_.m_41720_())) {
					TribulationMod.LOGGER.error((Component.m_237115_("skill.tribulation.file_error").getString() + " " + ForgeRegistries.ITEMS.getKey(usedSkill.m_41720_()).toString()));
				}
				(entity.getPersistentData()).m_128347_("tSkillCharge", ((entity.getPersistentData().m_128459_("tSkillCharge")) + 1));
			}
		}
	}
}
