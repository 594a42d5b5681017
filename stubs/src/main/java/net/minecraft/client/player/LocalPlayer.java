// Plain stand-in for Minecraft's LocalPlayer
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0, profile); }

	// as the close packet would: the server player closes its menu too, then the client does
	public void m_6915_() {
		Minecraft.m_91087_().standinServerPlayer().m_6915_();
		m_108762_();
	}

	public void m_108762_() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}
}
