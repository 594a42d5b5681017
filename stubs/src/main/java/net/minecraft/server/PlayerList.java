// Plain stand-in for Minecraft's PlayerList
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) { this.server = server; }

	public List<ServerPlayer> m_11314_() { return players; }

	public void standinPlace(ServerPlayer player) {
		players.add(player);
		player.m_9236_().m_7967_(player);
	}

	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.m_146870_();
		ServerLevel level = old.m_284548_();
		ServerPlayer p = new ServerPlayer(server, level, old.m_36316_());
		p.f_8941_.m_143473_(old.f_8941_.m_9290_());
		// Respawns always at column 0,0 on top of the motion-blocking height, ignoring the bed and
		// world spawn points the real class uses.
		p.m_6034_(0, level.m_6924_(Heightmap.Types.MOTION_BLOCKING, 0, 0), 0);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(p, old, !keepEverything));
		standinPlace(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(p, keepEverything));
		return p;
	}
}
