/*
 * During client setup, links each of the mod's three menu types to the screen class that displays
 * it, so opening one of those menus on the client shows the matching GUI. The Dist.CLIENT
 * subscriber restriction keeps this screen code off dedicated servers.
 */
package net.ralsator.tribulation.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.ralsator.tribulation.client.gui.HunterSkillsScreen;
import net.ralsator.tribulation.client.gui.MageSpellsScreen;
import net.ralsator.tribulation.client.gui.RuneForgeDisplayScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TribulationModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the lambda to the main client thread after parallel mod setup, so
		// these three registrations do not run concurrently with other mods' setup work.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TribulationModMenus.MAGE_SPELLS.get(), MageSpellsScreen::new);
			MenuScreens.m_96206_(TribulationModMenus.HUNTER_SKILLS.get(), HunterSkillsScreen::new);
			MenuScreens.m_96206_(TribulationModMenus.RUNE_FORGE_DISPLAY.get(), RuneForgeDisplayScreen::new);
		});
	}
}
