// Plain stand-in for Forge's PacketDistributor: one client, behind the server's listed player
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Only PLAYER and ALL; Forge also has SERVER, TRACKING_ENTITY and others.
 */
public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(p -> ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().contains(p.get()));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>(p -> true);
	private final Predicate<Supplier<T>> reaches;
	private PacketDistributor(Predicate<Supplier<T>> reaches) { this.reaches = reaches; }
	public PacketTarget with(Supplier<T> input) { return new PacketTarget(() -> reaches.test(input)); }
	public PacketTarget noArg() { return with(() -> null); }
	public record PacketTarget(Supplier<Boolean> reachesClient) {}
}
