/*
 * Mod entry point for the id tribulation. When Forge constructs it, the constructor hands the mod
 * event bus to the REGISTRY of each init class and to ModEntities, so their entries are registered
 * during mod loading. It also owns the mod's single network channel. Messages are added to that
 * channel through addNetworkMessage, in call order.
 */
package net.ralsator.tribulation;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ralsator.tribulation.init.TribulationModBlocks;
import net.ralsator.tribulation.init.TribulationModEnchantments;
import net.ralsator.tribulation.init.TribulationModEntities;
import net.ralsator.tribulation.init.TribulationModItems;
import net.ralsator.tribulation.init.TribulationModMenus;
import net.ralsator.tribulation.init.TribulationModMobEffects;
import net.ralsator.tribulation.init.TribulationModParticleTypes;
import net.ralsator.tribulation.init.TribulationModSounds;
import net.ralsator.tribulation.init.TribulationModTabs;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("tribulation")
public class TribulationMod {
	public static final Logger LOGGER = LogManager.getLogger(TribulationMod.class);
	public static final String MODID = "tribulation";

	public TribulationMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TribulationModSounds.REGISTRY.register(bus);
		TribulationModBlocks.REGISTRY.register(bus);
		TribulationModItems.REGISTRY.register(bus);
		TribulationModEntities.REGISTRY.register(bus);
		TribulationModTabs.REGISTRY.register(bus);
		TribulationModEnchantments.REGISTRY.register(bus);
		TribulationModMobEffects.REGISTRY.register(bus);
		TribulationModParticleTypes.REGISTRY.register(bus);
		TribulationModMenus.REGISTRY.register(bus);
		ModEntities.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named tribulation:tribulation. It accepts a client or server only when that
	 * side's protocol string equals PROTOCOL_VERSION, so changing "1" makes peers that still have
	 * the old value refuse to connect.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next message discriminator, shared by all registrations and starting at 0.
	 */
	private static int messageID = 0;

	/**
	 * Registers the message under the current id and then increments it, so the first call gets id
	 * 0 and the third gets 2. Both sides must make the same calls in the same order, or the ids
	 * will not match.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
