/*
 * Keeps a per-player set of variables (four skill stacks, two doubles and three flags) as a Forge
 * capability, saves it as NBT and mirrors it to the owning client. PlayerVariablesProvider
 * attaches a fresh PlayerVariables to each non-fake Player and serializes it through writeNBT and
 * readNBT. EventBusVariableHandlers sends the server copy to the client on login, respawn and
 * dimension change, and copies fields from the old player to the new one on clone.
 * PlayerVariablesSyncMessage carries the whole set as one CompoundTag and overwrites the client's
 * copy field by field.
 */
package net.ralsator.tribulation.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.ralsator.tribulation.TribulationMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TribulationModVariables {
	public static String spellConfigPath = "/config/tribulation/spells";
	public static String skillConfigPath = "/config/tribulation/skills";

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Registering the sync message here gives PACKET_HANDLER.send in syncPlayerVariables a
		// codec for it.
		TribulationMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class lets CapabilityManager fill in PLAYER_VARIABLES_CAPABILITY below;
		// until then, capability lookups cannot match it.
		event.register(PlayerVariables.class);
	}

	/**
	 * With no bus given, these handlers listen on the default Forge event bus, unlike the outer
	 * class, which uses the mod bus.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Only the server side sends. If the capability is missing, orElse supplies a new
			// PlayerVariables, so the client would receive all-default values.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// The same server-only sync runs after respawn, so the client sees whatever the clone
			// handler copied onto the new player.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// revive() is called on the original before its capability is read. If the lookup
			// still found nothing, orElse would return defaults, and those defaults would be
			// copied instead.
			event.getOriginal().revive();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// The skill slots, appraisal and showVeilAmount carry over on every clone, including
			// after death.
			clone.skill1 = original.skill1;
			clone.skill2 = original.skill2;
			clone.skill3 = original.skill3;
			clone.skill4 = original.skill4;
			clone.appraisal = original.appraisal;
			clone.showVeilAmount = original.showVeilAmount;
			// exhaustion, exhaustionAmp and mageFlight carry over only when the clone is not
			// caused by death. After death they keep the new player's starting values of 0, 0 and
			// false.
			if (!event.isWasDeath()) {
				clone.exhaustion = original.exhaustion;
				clone.exhaustionAmp = original.exhaustionAmp;
				clone.mageFlight = original.mageFlight;
			}
		}
	}

	/**
	 * Resolved from the type token; this field is matched by reference in getCapability, so all
	 * lookups must use this same object.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// FakePlayer instances get no provider, so lookups on them fall back to the orElse
			// defaults.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("tribulation", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * There is one PlayerVariables per provider, and instance always hands out that same
		 * object. Changes made through the capability are therefore exactly what serializeNBT
		 * saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any capability other than PLAYER_VARIABLES_CAPABILITY gets an empty optional,
			// whatever side is passed.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		public ItemStack skill1 = ItemStack.f_41583_;
		public ItemStack skill2 = ItemStack.f_41583_;
		public ItemStack skill3 = ItemStack.f_41583_;
		public ItemStack skill4 = ItemStack.f_41583_;
		public double exhaustion = 0;
		public double exhaustionAmp = 0;
		public boolean appraisal = false;
		public boolean showVeilAmount = false;
		public boolean mageFlight = false;

		/**
		 * Sends only when the entity is a ServerPlayer, and only to that player; for any other
		 * entity the call does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				TribulationMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			// Every key written here must be read under the same name in readNBT, so a new field
			// needs an entry in both places.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128365_("skill1", skill1.m_41739_(new CompoundTag()));
			nbt.m_128365_("skill2", skill2.m_41739_(new CompoundTag()));
			nbt.m_128365_("skill3", skill3.m_41739_(new CompoundTag()));
			nbt.m_128365_("skill4", skill4.m_41739_(new CompoundTag()));
			nbt.m_128347_("exhaustion", exhaustion);
			nbt.m_128347_("exhaustionAmp", exhaustionAmp);
			nbt.m_128379_("appraisal", appraisal);
			nbt.m_128379_("showVeilAmount", showVeilAmount);
			nbt.m_128379_("mageFlight", mageFlight);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// The tag is cast without a check, so passing anything but a CompoundTag throws
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) Tag;
			skill1 = ItemStack.m_41712_(nbt.m_128469_("skill1"));
			skill2 = ItemStack.m_41712_(nbt.m_128469_("skill2"));
			skill3 = ItemStack.m_41712_(nbt.m_128469_("skill3"));
			skill4 = ItemStack.m_41712_(nbt.m_128469_("skill4"));
			exhaustion = nbt.m_128459_("exhaustion");
			exhaustionAmp = nbt.m_128459_("exhaustionAmp");
			appraisal = nbt.m_128471_("appraisal");
			showVeilAmount = nbt.m_128471_("showVeilAmount");
			mageFlight = nbt.m_128471_("mageFlight");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			// Decodes the whole CompoundTag into a fresh PlayerVariables, so a received message
			// never shares its data with a live capability.
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Stores a reference to the given object rather than a copy; its values are read when
			// buffer serializes the message.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// writeNBT always builds and returns a CompoundTag, so this cast cannot fail.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// A null sender marks a packet that came from the server, so only those packets
				// are applied, to the capability found through Minecraft.m_91087_().f_91074_. If
				// that lookup yields nothing, orElse gives a throwaway object and the update is
				// lost.
				if (context.getSender() == null) {
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					// Fields are copied into the existing object instead of replacing it, so the
					// provider's single instance stays the one that is read and saved.
					variables.skill1 = message.data.skill1;
					variables.skill2 = message.data.skill2;
					variables.skill3 = message.data.skill3;
					variables.skill4 = message.data.skill4;
					variables.exhaustion = message.data.exhaustion;
					variables.exhaustionAmp = message.data.exhaustionAmp;
					variables.appraisal = message.data.appraisal;
					variables.showVeilAmount = message.data.showVeilAmount;
					variables.mageFlight = message.data.mageFlight;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
