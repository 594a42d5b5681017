/*
 * Carries a key event from client to server as two ints, type and pressedms. buffer writes them in
 * the same order that the FriendlyByteBuf constructor reads them. handler queues pressAction on
 * the main thread with the sending player, and registerMessage adds the codec and handler to the
 * mod channel at common setup. On the server, only type 1 reaches MenuOnKeyPressedProcedure.
 */
package net.ralsator.tribulation.network;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.procedures.MenuOnKeyPressedProcedure;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MenuMessage {
	int type, pressedms;

	public MenuMessage(int type, int pressedms) {
		this.type = type;
		this.pressedms = pressedms;
	}

	public MenuMessage(FriendlyByteBuf buffer) {
		// The read order must mirror buffer below, type first and then pressedms; swapping either
		// side would silently exchange the two values.
		this.type = buffer.readInt();
		this.pressedms = buffer.readInt();
	}

	public static void buffer(MenuMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
		buffer.writeInt(message.pressedms);
	}

	public static void handler(MenuMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action is queued rather than run in place because the handler is called off the main
		// game thread; the packet is marked handled immediately, before the queued work runs.
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type, message.pressedms);
		});
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// The position comes from the sender's own entity, not from the packet, so the check below
		// tests the player's current block.
		Level world = entity.m_9236_();
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(BlockPos.m_274561_(x, y, z)))
			return;
		// Only type 1 acts, and any other value returns with no effect after the check.
		if (type == 1) {
			MenuOnKeyPressedProcedure.execute(world, x, y, z, entity, pressedms);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		TribulationMod.addNetworkMessage(MenuMessage.class, MenuMessage::buffer, MenuMessage::new, MenuMessage::handler);
	}
}
