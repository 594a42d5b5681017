/*
 * Declares nine custom ranged attributes in a deferred register and attaches that register to the
 * mod event bus during mod construction. When attribute modification fires, all nine are added to
 * qualifying entity types. A nested subscriber on the default bus copies five of them from the old
 * player to the new one when a player is cloned. The attribute objects exist only after
 * registration, so every MIST.get()-style call relies on the register having been attached first.
 */
package net.ralsator.tribulation.init;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TribulationModAttributes {
	/**
	 * Keyed to TribulationMod.MODID. The entries below are only suppliers until the register runs.
	 */
	public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, TribulationMod.MODID);
	/**
	 * RangedAttribute takes a translation key, default, minimum and maximum. MIST starts at 0 and
	 * is clamped to 0..999999, and each entry passes true to m_22084_.
	 */
	public static final RegistryObject<Attribute> MIST = ATTRIBUTES.register("mist", () -> new RangedAttribute("attribute.tribulation.mist", 0.0, 0.0, 999999.0).m_22084_(true));
	public static final RegistryObject<Attribute> VEIL = ATTRIBUTES.register("veil", () -> new RangedAttribute("attribute.tribulation.veil", 0.0, 0.0, 999999.0).m_22084_(true));
	/**
	 * MANADAM, like CLARITY, has a default and minimum of 1, so its value cannot fall below 1.
	 */
	public static final RegistryObject<Attribute> MANADAM = ATTRIBUTES.register("manadam", () -> new RangedAttribute("attribute.tribulation.manadam", 1.0, 1.0, 999999.0).m_22084_(true));
	/**
	 * ASCENSION is the only attribute capped at 10 rather than 999999; a value of 12, for example,
	 * is clamped to 10.
	 */
	public static final RegistryObject<Attribute> ASCENSION = ATTRIBUTES.register("ascension", () -> new RangedAttribute("attribute.tribulation.ascension", 0.0, 0.0, 10.0).m_22084_(true));
	public static final RegistryObject<Attribute> CLARITY = ATTRIBUTES.register("clarity", () -> new RangedAttribute("attribute.tribulation.clarity", 1.0, 1.0, 999999.0).m_22084_(true));
	public static final RegistryObject<Attribute> MANAGEN = ATTRIBUTES.register("managen", () -> new RangedAttribute("attribute.tribulation.managen", 0.0, 0.0, 999999.0).m_22084_(true));
	public static final RegistryObject<Attribute> MALICE = ATTRIBUTES.register("malice", () -> new RangedAttribute("attribute.tribulation.malice", 0.0, 0.0, 999999.0).m_22084_(true));
	public static final RegistryObject<Attribute> ARDOR = ATTRIBUTES.register("ardor", () -> new RangedAttribute("attribute.tribulation.ardor", 0.0, 0.0, 999999.0).m_22084_(true));
	public static final RegistryObject<Attribute> RESOLVE = ATTRIBUTES.register("resolve", () -> new RangedAttribute("attribute.tribulation.resolve", 0.0, 0.0, 999999.0).m_22084_(true));

	@SubscribeEvent
	public static void register(FMLConstructModEvent event) {
		// The register is attached inside enqueueWork, so it runs as queued work of the construct
		// event rather than directly in this handler.
		event.enqueueWork(() -> ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus()));
	}

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// event.getTypes() lists the entity types whose attributes may be modified here.
		List<EntityType<? extends LivingEntity>> entityTypes = event.getTypes();
		// The test runs in the opposite direction to a subclass check. isAssignableFrom(Mob.class)
		// is true when the type's class is Mob or a supertype of it. A type whose class is Monster
		// passes. A type whose class is a Monster subclass such as VeilSpiritEntity fails all
		// three tests, because Mob, Monster and Animal are not subclasses of it.
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, MIST.get());
			}
		});
		// This block and the seven after it repeat the identical test, each adding one attribute.
		// A qualifying type therefore gets all nine in field order, and a failing type gets none.
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, VEIL.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, MANADAM.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, ASCENSION.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, CLARITY.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, MANAGEN.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, MALICE.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, ARDOR.get());
			}
		});
		entityTypes.forEach(e -> {
			Class<? extends Entity> baseClass = e.m_142225_();
			if (baseClass.isAssignableFrom(Mob.class) || baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Animal.class)) {
				event.add(e, RESOLVE.get());
			}
		});
	}

	/**
	 * No bus is given, so this class subscribes on the default Forge bus rather than the mod bus.
	 */
	@Mod.EventBusSubscriber
	private class Utils {
		@SubscribeEvent
		public static void persistAttributes(PlayerEvent.Clone event) {
			Player oldP = event.getOriginal();
			Player newP = event.getEntity();
			// For each attribute, copies the value from m_22115_ into m_22100_. Only MIST,
			// ASCENSION, MALICE, ARDOR and RESOLVE are carried over, so VEIL, MANADAM, CLARITY and
			// MANAGEN keep the new player's own values.
			newP.m_21051_(MIST.get()).m_22100_(oldP.m_21051_(MIST.get()).m_22115_());
			newP.m_21051_(ASCENSION.get()).m_22100_(oldP.m_21051_(ASCENSION.get()).m_22115_());
			newP.m_21051_(MALICE.get()).m_22100_(oldP.m_21051_(MALICE.get()).m_22115_());
			newP.m_21051_(ARDOR.get()).m_22100_(oldP.m_21051_(ARDOR.get()).m_22115_());
			newP.m_21051_(RESOLVE.get()).m_22100_(oldP.m_21051_(RESOLVE.get()).m_22115_());
		}
	}
}
