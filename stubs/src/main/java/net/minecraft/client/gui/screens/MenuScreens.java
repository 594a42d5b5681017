// Plain stand-in for Minecraft's MenuScreens
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	/**
	 * A second registration for the same menu type silently replaces the first here, whereas the
	 * real class throws IllegalStateException on a duplicate.
	 */
	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }

	// called when the server opens a menu for the player: makes its screen and shows it
	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> void standinOpen(MenuType<T> type, T menu, Component title) {
		ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
		Minecraft mc = Minecraft.m_91087_();
		if (factory == null)
			System.out.println("[error] no screen registered for menu " + title.getString());
		else
			mc.m_91152_(factory.m_96214_(menu, mc.f_91074_.m_150109_(), title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U m_96214_(T menu, Inventory inv, Component title);
	}
}
