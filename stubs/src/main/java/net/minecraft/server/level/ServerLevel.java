// Plain stand-in for Minecraft's ServerLevel
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() { return server; }

	@Override
	public ServerLevel m_6018_() { return this; }

	public Iterable<Entity> m_8583_() { return new ArrayList<>(standinEntities()); }

	public void m_8615_(long time) { dayTime = time; }

	/**
	 * Returns count and records the particle once; Minecraft returns how many players it was sent
	 * to.
	 */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		standinParticle(particle);
		return count;
	}

	public void standinTick() {
		dayTime++;
		standinTickEntities();
	}
}
