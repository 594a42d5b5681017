/*
 * Adds cast-time, "Veil" cost and type lines to the tooltip of items tagged tribulation:spells,
 * reading the same JSON attribute file the cast timer uses. Forge calls onItemTooltip on the
 * client each time a tooltip is built, so the file is reread every time. The public overload lets
 * other code fill a tooltip list directly without an event.
 */
package net.ralsator.tribulation.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class SpellTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

    public static void execute(ItemStack itemstack, List<Component> tooltip) {
        execute(null, itemstack, tooltip);
    }

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		File spellFile = new File("");
		JsonObject mainObj = new JsonObject();
		JsonObject attributes = new JsonObject();
		ItemStack itemCopy = ItemStack.f_41583_;
		itemCopy = itemstack.m_41777_();
		// Items outside the tribulation:spells tag get no extra lines.
		if (itemCopy.m_204117_(ItemTags.create(new ResourceLocation("tribulation:spells")))) {
			// The file is located by ItemJsonFileReturnProcedure from the item and
			// spellConfigPath.
			spellFile = ItemJsonFileReturnProcedure.execute(itemCopy, TribulationModVariables.spellConfigPath);
			try {
				// A missing file raises FileNotFoundException, which is an IOException, so it only
				// prints a stack trace and adds no lines.
				BufferedReader bufferedReader = new BufferedReader(new FileReader(spellFile));
				StringBuilder jsonstringbuilder = new StringBuilder();
				String line;
				while ((line = bufferedReader.readLine()) != null) {
					jsonstringbuilder.append(line);
				}
				bufferedReader.close();
				mainObj = (new Gson()).fromJson(jsonstringbuilder.toString(), JsonObject.class);
				attributes = mainObj.get("attributes").getAsJsonObject();
				// castTime is divided by 20 to show seconds, and "##.##" drops trailing zeros: 30
				// shows "Cast: 1.5s" and 40 shows "Cast: 2s".
				tooltip.add(Component.m_237113_("Cast: " + new DecimalFormat("##.##").format((attributes.get("castTime").getAsDouble() / 20)) + "s"));
				// The mana cost is rounded to a whole number, so 12.6 shows "Veil: 13".
				tooltip.add(Component.m_237113_("Veil: " + Math.round(attributes.get("manaCost").getAsDouble())));
				// Held spells are labelled Constant, matching the cast timer's repeated firing
				// while casting.
				if (attributes.get("held").getAsBoolean()) {
					tooltip.add(Component.m_237113_("Type: Constant"));
				} else {
					tooltip.add(Component.m_237113_("Type: Single"));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
