/*
 * Declares five sound events through a deferred register tied to the mod id. Nothing is created
 * until REGISTRY is attached to the mod event bus and registration runs. Calling get() on any of
 * these RegistryObjects before that point fails because the entry does not exist yet.
 */
package net.ralsator.tribulation.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;

public class TribulationModSounds {
	/**
	 * All entries below are queued in this register and only become real sound events during the
	 * registry event, in the order they are declared.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS,
			TribulationMod.MODID);
	/**
	 * Each supplier builds a sound event whose location uses the namespace "tribulation" and the
	 * same path as the registry name, e.g. ICE_CRACKING resolves to tribulation:ice_cracking,
	 * which must match a sound definition in the mod's assets.
	 */
	public static final RegistryObject<SoundEvent> ICE_CRACKING = REGISTRY.register("ice_cracking",
			() -> SoundEvent.m_262824_(new ResourceLocation("tribulation", "ice_cracking")));
	public static final RegistryObject<SoundEvent> GALE = REGISTRY.register("gale",
			() -> SoundEvent.m_262824_(new ResourceLocation("tribulation", "gale")));
	public static final RegistryObject<SoundEvent> SPARK_SHOWER_SUMMON = REGISTRY.register("spark_shower_summon",
			() -> SoundEvent.m_262824_(new ResourceLocation("tribulation", "spark_shower_summon")));
	public static final RegistryObject<SoundEvent> SPARK_SHOWER_AMBIENT = REGISTRY.register("spark_shower_ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("tribulation", "spark_shower_ambient")));
	public static final RegistryObject<SoundEvent> VEIL_BEAM = REGISTRY.register("veil_beam",
			() -> SoundEvent.m_262824_(new ResourceLocation("tribulation", "veil_beam")));
}
