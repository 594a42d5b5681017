// Plain stand-in for Minecraft's Screen
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component f_96539_;
	private final List<AbstractWidget> widgets = new ArrayList<>();
	protected Minecraft f_96541_;
	protected Font f_96547_;
	public int f_96543_, f_96544_;

	protected Screen(Component title) { f_96539_ = title; }

	public void m_6575_(Minecraft minecraft, int width, int height) {
		f_96541_ = minecraft;
		f_96547_ = minecraft.f_91062_;
		f_96543_ = width;
		f_96544_ = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() {}

	protected <T extends AbstractWidget> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}

	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget w : widgets)
			w.m_88315_(g, mouseX, mouseY, partialTick);
	}

	/**
	 * Fills the whole screen with one flat colour, where the real class draws a gradient in a
	 * world or a textured background outside one.
	 */
	public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Only Escape is handled; the real screen also moves focus with Tab and the arrow keys and
		// first asks whether Escape may close it.
		if (key == 256)
			m_7379_();
		return key == 256;
	}

	public void m_7379_() { f_96541_.m_91152_(null); }

	// the buttons in the order they were added: the host presses the n-th with m_5691_()
	public List<Button> standinButtons() {
		List<Button> list = new ArrayList<>();
		for (AbstractWidget w : widgets)
			if (w instanceof Button b)
				list.add(b);
		return list;
	}
}
