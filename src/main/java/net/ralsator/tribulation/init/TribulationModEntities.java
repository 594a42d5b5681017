/*
 * Declares every entity type through one DeferredRegister. There are two MONSTER types sized 0.6
 * by 1.8 and eight MISC projectile types sized 0.5 by 0.5, each with a client factory that uses
 * the entity's spawn-packet constructor. Through the mod event bus it then runs spawn-placement
 * setup for the two monsters during common setup and supplies their attribute sets when attributes
 * are created.
 */
package net.ralsator.tribulation.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.entity.BlackWidowNetEntity;
import net.ralsator.tribulation.entity.BlizzardEntity;
import net.ralsator.tribulation.entity.BorealisEntity;
import net.ralsator.tribulation.entity.CuttingWindEntity;
import net.ralsator.tribulation.entity.GaleEntity;
import net.ralsator.tribulation.entity.HeatwaveEntity;
import net.ralsator.tribulation.entity.HunterEntity;
import net.ralsator.tribulation.entity.LightsparkEntity;
import net.ralsator.tribulation.entity.MountainSliceEntity;
import net.ralsator.tribulation.entity.VeilSpiritEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TribulationModEntities {
	/**
	 * Declared before the RegistryObject fields so it already exists when their static
	 * initialisers call register. A DeferredRegister only creates its entries once it is attached
	 * to the mod event bus.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TribulationMod.MODID);
	/**
	 * setCustomClientFactory pairs with NetworkHooks.getEntitySpawningPacket in each entity, so
	 * the client builds instances through the constructor taking a SpawnEntity and a Level.
	 */
	public static final RegistryObject<EntityType<VeilSpiritEntity>> VEIL_SPIRIT = register("veil_spirit",
			EntityType.Builder.<VeilSpiritEntity>m_20704_(VeilSpiritEntity::new, MobCategory.MONSTER).setCustomClientFactory(VeilSpiritEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<HunterEntity>> HUNTER = register("hunter",
			EntityType.Builder.<HunterEntity>m_20704_(HunterEntity::new, MobCategory.MONSTER).setCustomClientFactory(HunterEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * The projectile types are all MISC and are left out of registerAttributes below.
	 */
	public static final RegistryObject<EntityType<BorealisEntity>> BOREALIS = register("borealis",
			EntityType.Builder.<BorealisEntity>m_20704_(BorealisEntity::new, MobCategory.MISC).setCustomClientFactory(BorealisEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<LightsparkEntity>> LIGHTSPARK = register("lightspark",
			EntityType.Builder.<LightsparkEntity>m_20704_(LightsparkEntity::new, MobCategory.MISC).setCustomClientFactory(LightsparkEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<GaleEntity>> GALE = register("gale",
			EntityType.Builder.<GaleEntity>m_20704_(GaleEntity::new, MobCategory.MISC).setCustomClientFactory(GaleEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<HeatwaveEntity>> HEATWAVE = register("heatwave",
			EntityType.Builder.<HeatwaveEntity>m_20704_(HeatwaveEntity::new, MobCategory.MISC).setCustomClientFactory(HeatwaveEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BlizzardEntity>> BLIZZARD = register("blizzard",
			EntityType.Builder.<BlizzardEntity>m_20704_(BlizzardEntity::new, MobCategory.MISC).setCustomClientFactory(BlizzardEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<CuttingWindEntity>> CUTTING_WIND = register("cutting_wind",
			EntityType.Builder.<CuttingWindEntity>m_20704_(CuttingWindEntity::new, MobCategory.MISC).setCustomClientFactory(CuttingWindEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<BlackWidowNetEntity>> BLACK_WIDOW_NET = register("black_widow_net",
			EntityType.Builder.<BlackWidowNetEntity>m_20704_(BlackWidowNetEntity::new, MobCategory.MISC).setCustomClientFactory(BlackWidowNetEntity::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MountainSliceEntity>> MOUNTAIN_SLICE = register("mountain_slice",
			EntityType.Builder.<MountainSliceEntity>m_20704_(MountainSliceEntity::new, MobCategory.MISC).setCustomClientFactory(MountainSliceEntity::new).m_20699_(0.5f, 0.5f));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is only built inside the supplier, when the registry fires, and m_20712_
		// receives the same name that serves as the registry key.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers both spawn-placement registrations to the main thread, because setup
		// events may run in parallel. By this point the RegistryObjects are populated, so get()
		// inside init is valid.
		event.enqueueWork(() -> {
			VeilSpiritEntity.init();
			HunterEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Only the two MONSTER types get attribute entries here, each built from its
		// createAttributes with m_22265_.
		event.put(VEIL_SPIRIT.get(), VeilSpiritEntity.createAttributes().m_22265_());
		event.put(HUNTER.get(), HunterEntity.createAttributes().m_22265_());
	}
}
