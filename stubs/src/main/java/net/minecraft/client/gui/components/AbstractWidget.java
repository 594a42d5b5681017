// Plain stand-in for Minecraft's AbstractWidget
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	protected int f_93620_, f_93621_, f_93618_, f_93619_;
	protected Component f_93614_;

	public AbstractWidget(int x, int y, int w, int h, Component message) {
		f_93620_ = x;
		f_93621_ = y;
		f_93618_ = w;
		f_93619_ = h;
		f_93614_ = message;
	}

	/**
	 * Abstract here; Minecraft's render is concrete and calls renderWidget when the widget is
	 * visible.
	 */
	public abstract void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick);
}
