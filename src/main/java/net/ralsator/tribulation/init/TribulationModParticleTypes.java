/*
 * Registers a single particle type, veil_spark, in a deferred particle-type registry under the mod
 * id.
 */
package net.ralsator.tribulation.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;

public class TribulationModParticleTypes {
    public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, TribulationMod.MODID);
    /**
     * SimpleParticleType carries no extra data, and the true argument is the vanilla
     * override-limiter flag.
     */
    public static final RegistryObject<SimpleParticleType> VEIL_SPARK = REGISTRY.register("veil_spark", () -> new SimpleParticleType(true));
}
