/*
 * Registers the exhaustion mob effect through a deferred register under the mod id, and
 * ExhaustionMobEffect is only built when its supplier runs at registration time.
 */
package net.ralsator.tribulation.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.potion.ExhaustionMobEffect;

public class TribulationModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, TribulationMod.MODID);
    public static final RegistryObject<MobEffect> EXHAUSTION = REGISTRY.register("exhaustion", () -> new ExhaustionMobEffect());
}
