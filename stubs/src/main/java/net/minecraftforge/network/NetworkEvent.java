// Plain stand-in for Forge's NetworkEvent: its Context, and the in-process connection (a queue per receiving side)
package net.minecraftforge.network;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetworkEvent {
	private static final Map<NetworkDirection, List<Runnable>> queues = new EnumMap<>(Map.of(NetworkDirection.PLAY_TO_SERVER, new ArrayList<>(), NetworkDirection.PLAY_TO_CLIENT, new ArrayList<>()));
	public static void standinQueue(NetworkDirection to, Runnable delivery) { queues.get(to).add(delivery); }

	// the server tick calls it with PLAY_TO_SERVER, the client tick with PLAY_TO_CLIENT: what was sent until then arrives
	public static void standinDeliver(NetworkDirection to) {
		List<Runnable> now = new ArrayList<>(queues.get(to));
		queues.get(to).clear();
		for (Runnable r : now)
			try {
				r.run();
			} catch (RuntimeException e) { // a real connection would drop; here the message is lost, the others arrive
				System.out.println("[exception] handling a message: " + e);
			}
	}

	public static class Context {
		private final NetworkDirection direction;
		public Context(NetworkDirection direction) { this.direction = direction; }
		public ServerPlayer getSender() { return direction == NetworkDirection.PLAY_TO_SERVER ? ServerLifecycleHooks.getCurrentServer().m_6846_().m_11314_().get(0) : null; }
		public void enqueueWork(Runnable work) { work.run(); }
		public void setPacketHandled(boolean handled) {}
	}
}
