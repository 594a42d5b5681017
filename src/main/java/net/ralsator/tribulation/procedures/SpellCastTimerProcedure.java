/*
 * Runs one step of a spell's cast timer, using a JSON attribute file for each spell item. Each
 * call rereads the file and copies its cast time, mana cost, amplifier and held flag into the
 * stack's tag. While tCasting is set, the call advances the tCurrentCastTime counter. Once casting
 * stops, it fires SpellCastProcedure if the counter reached the cast time, then clears the casting
 * state. Held spells can fire again and again during casting, while other spells fire only on
 * release. The passed stack itself is returned, with its tag changed.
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

public class SpellCastTimerProcedure {

	/**
	 * Returns the empty stack when either entity is null; otherwise it returns the same stack it
	 * was given.
	 */
	public static ItemStack execute(LevelAccessor world, double x, double y, double z, Entity caster, Entity entity, ItemStack spell, boolean display) {
		if (caster == null || entity == null)
			return ItemStack.f_41583_;
		File spellFile = new File("");
		JsonObject attributes = new JsonObject();
		JsonObject mainObj = new JsonObject();
		// The file name is the item's registry key with ':' replaced by '_', so
		// "tribulation:fireball_spell" becomes "tribulation_fireball_spell.json" under the game
		// directory plus spellConfigPath; SpellConstructorProcedure builds the identical path.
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
				attributes = mainObj.get("attributes").getAsJsonObject();
				spell.m_41784_().m_128347_("tCastTime", attributes.get("castTime").getAsDouble());
				spell.m_41784_().m_128347_("tManaCost", attributes.get("manaCost").getAsDouble());
				spell.m_41784_().m_128347_("tAmplifier", attributes.get("amplifier").getAsDouble());
				spell.m_41784_().m_128379_("tHeld", attributes.get("held").getAsBoolean());
				if (spell.m_41784_().m_128471_("tCasting")) {
					// A held spell fires on every call once the counter reaches twice the cast
					// time: with castTime 20 it fires at counter 40, 41, 42 and so on, because the
					// counter is only reset when casting stops.
					if ((attributes.get("held").getAsBoolean()) && spell.m_41784_().m_128459_("tCurrentCastTime") >= spell.m_41784_().m_128459_("tCastTime") * 2) {
						SpellCastProcedure.execute(world, x, y, z, caster, entity, spell);
					}
					if (display) {
						SpellCastTimerDisplayProcedure.execute(caster, spell, spell.m_41784_().m_128459_("tCastTime"));
					}
					spell.m_41784_().m_128347_("tCurrentCastTime", Math.round(spell.m_41784_().m_128459_("tCurrentCastTime") + 1));
				} else {
					// When casting has stopped, the spell fires only if the counter got far
					// enough: with castTime 20, stopping at counter 19 casts nothing, and stopping
					// at 20 casts once; either way the counter goes back to 0.
					if (spell.m_41784_().m_128459_("tCurrentCastTime") >= attributes.get("castTime").getAsDouble()) {
						SpellCastProcedure.execute(world, x, y, z, caster, entity, spell);
					}
					spell.m_41784_().m_128379_("tCasting", false);
					spell.m_41784_().m_128379_("tCasted", false);
					spell.m_41784_().m_128347_("tCurrentCastTime", 0);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// A missing file is logged only for a non-empty stack, so calls with an empty hand
			// stay silent.
			if (!(spell.m_41720_() == ItemStack.f_41583_.m_41720_())) {
				TribulationMod.LOGGER.error(Component.m_237115_("spell.tribulation.file_error").getString() + " " + (ForgeRegistries.ITEMS.getKey(spell.m_41720_())).toString());
			}
		}
		return spell;
	}
}
