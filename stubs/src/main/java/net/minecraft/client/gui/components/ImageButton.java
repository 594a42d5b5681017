// Plain stand-in for Minecraft's ImageButton
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	private final ResourceLocation tex;
	private final int u, v, texW, texH;

	public ImageButton(int x, int y, int w, int h, int u, int v, int hoverV, ResourceLocation tex, int texW, int texH, Button.OnPress onPress) {
		super(x, y, w, h, Component.m_237119_(), onPress);
		this.tex = tex;
		this.u = u;
		this.v = v;
		this.texW = texW;
		this.texH = texH;
	}

	/**
	 * The hoverV argument is never stored, so the same texture region is drawn whether or not the
	 * button is hovered, unlike the real class, which shifts the region down when hovered.
	 */
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.m_280163_(tex, f_93620_, f_93621_, u, v, f_93618_, f_93619_, texW, texH); }
}
