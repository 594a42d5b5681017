// Plain stand-in for Forge's NetworkHooks: opens a menu on the server, then (next client tick) its twin and screen on the client
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
	/**
	 * All players share this counter here, while Minecraft keeps a container counter per player.
	 */
	private static int containerCounter;
	/**
	 * Returns null here, where Forge builds a spawn packet.
	 */
	public static Packet<ClientGamePacketListener> getEntitySpawningPacket(Entity entity) { return null; }

	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
		int id = containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		Component title = provider.m_5446_();
		NetworkEvent.standinQueue(NetworkDirection.PLAY_TO_CLIENT, () -> open(menu.m_6772_(), id, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos), title, menu));
	}

	private static <T extends AbstractContainerMenu> void open(MenuType<T> type, int id, FriendlyByteBuf buf, Component title, AbstractContainerMenu server) {
		Player local = Minecraft.m_91087_().f_91074_;
		T menu = type.create(id, local.m_150109_(), buf);
		local.f_36096_ = menu;
		MenuScreens.standinOpen(type, menu, title);
		server.m_38946_();
	}
}
