// Plain stand-in for Minecraft's TextureAtlasSprite: just the texture's name
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
	public final ResourceLocation standinName;

	public TextureAtlasSprite(ResourceLocation name) { standinName = name; }
}
