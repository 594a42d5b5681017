// Plain stand-in for Forge's SimpleChannel: each message goes through its encoder and decoder to its handler on the other side
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		// The index is ignored and messages are found by class, unlike Forge, which writes the
		// index as the packet discriminator.
		codecs.put(type, new Codec<>(encoder, decoder, handler));
	}

	private <M> void transmit(NetworkDirection to, M message) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder.accept(message, buf);
		NetworkEvent.Context ctx = new NetworkEvent.Context(to);
		NetworkEvent.standinQueue(to, () -> codec.handler.accept(codec.decoder.apply(buf), () -> ctx));
	}

	public <M> void sendToServer(M message) { transmit(NetworkDirection.PLAY_TO_SERVER, message); }

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		if (target.reachesClient().get())
			transmit(NetworkDirection.PLAY_TO_CLIENT, message);
	}
}
