// Plain stand-in for Minecraft's ClientLevel: sees what the server level holds
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class ClientLevel extends Level {
	public final Level standinServer;
	private final List<Particle> particles = new ArrayList<>();

	public ClientLevel(Level server) {
		super(true);
		standinServer = server;
	}

	// the server's blocks, as the server sends each change
	public BlockState m_8055_(BlockPos pos) { return standinServer.m_8055_(pos); }

	// the server's entities with its player replaced by the LocalPlayer, then the client's own ones
	protected List<Entity> standinEntities() {
		List<Entity> list = new ArrayList<>();
		for (Entity e : standinServer.m_6443_(Entity.class, new AABB(-3e7, -1e4, -3e7, 3e7, 1e4, 3e7), e -> true))
			list.add(e instanceof ServerPlayer ? Minecraft.m_91087_().f_91074_ : e);
		list.addAll(super.standinEntities());
		return list;
	}

	@SuppressWarnings("unchecked")
	public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {
		super.m_7106_(p, x, y, z, dx, dy, dz);
		ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) ParticleEngine.standinProviders.get(p.m_6012_());
		Particle made = provider == null ? null : provider.m_6966_(p, this, x, y, z, dx, dy, dz);
		if (made != null)
			particles.add(made);
	}

	// client-only entities and particles; the random display ticks of the placed blocks near the player
	public void standinTick() {
		standinTickEntities();
		Entity p = Minecraft.m_91087_().f_91074_;
		// Every placed block within 16 on each axis gets a display tick each call; Minecraft
		// samples random blocks.
		new HashMap<>(standinServer.standinBlocks()).forEach((pos, s) -> {
			if (Math.abs(pos.m_123341_() + 0.5 - p.m_20185_()) <= 16 && Math.abs(pos.m_123342_() + 0.5 - p.m_20186_()) <= 16 && Math.abs(pos.m_123343_() + 0.5 - p.m_20189_()) <= 16)
				s.m_60734_().m_214162_(s, this, pos, m_213780_());
		});
		particles.forEach(Particle::m_5989_);
		particles.removeIf(q -> !q.m_107276_());
	}
}
