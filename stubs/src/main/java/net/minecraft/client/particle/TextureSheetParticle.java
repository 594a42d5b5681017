// Plain stand-in for Minecraft's TextureSheetParticle (with SingleQuadParticle's size)
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	protected float f_107663_ = 0.1F;
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

	protected void m_108337_(TextureAtlasSprite sprite) { f_108321_ = sprite; }

	/**
	 * Asks for the sprite at age 0 of 1; Minecraft picks one at random.
	 */
	protected void m_108339_(SpriteSet sprites) { m_108337_(sprites.m_5819_(0, 1)); }
}
