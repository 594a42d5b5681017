// Plain stand-in for Mojang's Window
package com.mojang.blaze3d.platform;

/**
 * Fixed sizes, unlike a real window's, which change with resizing.
 */
public class Window {
	public int m_85445_() { return 427; }

	public int m_85446_() { return 240; }
}
