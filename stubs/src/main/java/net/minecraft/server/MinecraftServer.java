// Plain stand-in for Minecraft's MinecraftServer
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final Commands commands = new Commands();
	private final PlayerList players = new PlayerList(this);
	private final ServerLevel overworld = new ServerLevel(this);

	public Commands m_129892_() { return commands; }

	public PlayerList m_6846_() { return players; }

	public ServerLevel m_129783_() { return overworld; }

	public Iterable<ServerLevel> m_129785_() { return List.of(overworld); }

	public void tickServer() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		overworld.standinTick();
		// Dead players are respawned on the same tick they die, where the real server waits for
		// the client to ask for a respawn.
		for (ServerPlayer p : new ArrayList<>(players.m_11314_()))
			if (p.m_21224_())
				players.m_11236_(p, false);
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}
}
