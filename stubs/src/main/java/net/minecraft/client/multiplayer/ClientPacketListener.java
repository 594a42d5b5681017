// Plain stand-in for Minecraft's ClientPacketListener: the player list as the client knows it
package net.minecraft.client.multiplayer;

import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	public PlayerInfo m_104949_(UUID id) {
		ServerPlayer sp = Minecraft.m_91087_().standinServerPlayer();
		return sp != null && sp.m_36316_().getId().equals(id) ? new PlayerInfo(sp.f_8941_.m_9290_()) : null;
	}
}
