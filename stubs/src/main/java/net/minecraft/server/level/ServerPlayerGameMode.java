// Plain stand-in for Minecraft's ServerPlayerGameMode
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	private GameType type = GameType.SURVIVAL;

	public GameType m_9290_() { return type; }

	public boolean m_143473_(GameType t) {
		boolean changed = t != type;
		type = t;
		return changed;
	}
}
