/*
 * Base class for the integration tests: a fresh Host is booted before each test. Helpers send
 * console lines and read the first server player's attributes and its player-variables capability.
 */
package net.ralsator.tribulation;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.network.TribulationModVariables;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

// Each test boots a new server, world, player "Dev" and client through the stand-in host and plays console lines.
abstract class HostTest {
	protected Host host;

	@BeforeEach
	void boot() throws Exception {
		host = Host.boot();
	}

	/**
	 * Runs each line in order and joins their outputs, so one assertion can search the whole
	 * sequence.
	 */
	protected String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(host.run(line));
		return out.toString();
	}

	protected ServerPlayer dev() {
		// The player is looked up on every call because respawning replaces the ServerPlayer,
		// which statsAreKeptOnRespawn relies on.
		return host.server.m_6846_().m_11314_().get(0);
	}

	protected double value(RegistryObject<Attribute> attribute) {
		return dev().m_21051_(attribute.get()).m_22135_();
	}

	protected TribulationModVariables.PlayerVariables vars() {
		// Returns null when the capability is absent.
		return dev().getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}
}
