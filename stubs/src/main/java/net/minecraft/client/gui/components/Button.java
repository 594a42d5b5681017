// Plain stand-in for Minecraft's Button
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Draws only the label text with a shadow at a fixed offset, without the textured button
 * background that the real class renders.
 */
public class Button extends AbstractWidget {
	protected final OnPress f_93717_;

	protected Button(int x, int y, int w, int h, Component message, OnPress onPress) {
		super(x, y, w, h, message);
		f_93717_ = onPress;
	}

	public void m_5691_() { f_93717_.m_93750_(this); }

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.m_280056_(Minecraft.m_91087_().f_91062_, f_93614_.getString(), f_93620_ + 4, f_93621_ + 6, 0xFFFFFF, true); }

	public interface OnPress {
		void m_93750_(Button button);
	}
}
