/*
 * Client screen for RuneForgeDisplayMenu that layers three textures into a 176 by 166 panel and
 * adds one image button. The constructor copies the menu's level, block coordinates and player.
 * Pressing the button sends those values to the server as RuneForgeDisplayButtonMessage id 0 and
 * also passes them to the same handler locally.
 */
package net.ralsator.tribulation.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.network.RuneForgeDisplayButtonMessage;
import net.ralsator.tribulation.world.inventory.RuneForgeDisplayMenu;

public class RuneForgeDisplayScreen extends AbstractContainerScreen<RuneForgeDisplayMenu> {
	/**
	 * This is the same map object as RuneForgeDisplayMenu.guistate, so entries written here are
	 * visible through the menu class and outlive this screen instance.
	 */
	private final static HashMap<String, Object> guistate = RuneForgeDisplayMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public RuneForgeDisplayScreen(RuneForgeDisplayMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("tribulation:textures/screens/rune_forge_display.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ draws first and m_280072_ last, so the latter is layered over everything the
		// superclass pass renders.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The base texture fills the full 176 by 166 area and is then covered by two strips, 76
		// and 90 pixels tall, whose heights add up to 166.
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);

		guiGraphics.m_280163_(new ResourceLocation("tribulation:textures/screens/tribulation_rune_forge_display.png"), this.f_97735_ + 0, this.f_97736_ + 1, 0, 0, 176, 76, 176, 76);

		guiGraphics.m_280163_(new ResourceLocation("tribulation:textures/screens/tribulation_inventory_display.png"), this.f_97735_ + 0, this.f_97736_ + 76, 0, 0, 176, 90, 176, 90);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and reports the key as consumed; every
		// other key goes on to the superclass.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The texture is 96 by 76 and the button is 38 high, so it holds two stacked 38-pixel
		// states, the second starting 38 pixels down. Each call creates a new button and
		// overwrites the earlier guistate entry under the same key.
		imagebutton_tribulation_rune_forge_button = new ImageButton(this.f_97735_ + 37, this.f_97736_ + 20, 96, 38, 0, 0, 38, new ResourceLocation("tribulation:textures/screens/atlas/imagebutton_tribulation_rune_forge_button.png"), 96, 76, e -> {
			TribulationMod.PACKET_HANDLER.sendToServer(new RuneForgeDisplayButtonMessage(0, x, y, z));
			RuneForgeDisplayButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_tribulation_rune_forge_button", imagebutton_tribulation_rune_forge_button);
		this.m_142416_(imagebutton_tribulation_rune_forge_button);
	}

	ImageButton imagebutton_tribulation_rune_forge_button;
}
