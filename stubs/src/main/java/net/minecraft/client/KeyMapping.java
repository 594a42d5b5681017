// Plain stand-in for Minecraft's KeyMapping
package net.minecraft.client;

import java.util.*;

public class KeyMapping {
	public static final List<KeyMapping> standinRegistered = new ArrayList<>();
	private final String name;
	private boolean down;
	private int clicks;

	public KeyMapping(String name, int key, String category) { this.name = name; }

	public void m_7249_(boolean down) { this.down = down; }

	public boolean m_90857_() { return down; }

	public boolean m_90859_() { return clicks > 0 && clicks-- > 0; }

	public String m_90860_() { return name; }

	// the host presses (a click is counted) or releases the key
	public void standinPress(boolean down) {
		if (down)
			clicks++;
		m_7249_(down);
	}

	// by full name ("key.tribulation.menu") or its last part ("menu")
	public static KeyMapping standinFind(String name) {
		for (KeyMapping k : standinRegistered)
			if (k.name.equals(name) || k.name.endsWith("." + name))
				return k;
		return null;
	}
}
