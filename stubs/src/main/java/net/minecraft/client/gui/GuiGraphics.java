// Plain stand-in for Minecraft's GuiGraphics: records what is asked of it instead of drawing
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GuiGraphics {
	public final List<String> standinDrawn = new ArrayList<>();

	public void m_280163_(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) {
		standinDrawn.add("texture " + tex + " at " + x + "," + y + " size " + w + "x" + h);
		if (GuiGraphics.class.getClassLoader().getResource("assets/" + tex.m_135827_() + "/" + tex.m_135815_()) == null)
			standinDrawn.add("[missing texture] " + tex);
	}

	/**
	 * Color and shadow are dropped here and in the fill call; Minecraft draws with both.
	 */
	public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
		standinDrawn.add("text \"" + text + "\" at " + x + "," + y);
		return x + font.m_92895_(text);
	}

	public void m_280480_(ItemStack stack, int x, int y) {
		if (!stack.m_41619_())
			standinDrawn.add("item " + ForgeRegistries.ITEMS.getKey(stack.m_41720_()) + " x" + stack.m_41613_() + " at " + x + "," + y);
	}

	public void m_280509_(int x1, int y1, int x2, int y2, int color) { standinDrawn.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2); }
}
