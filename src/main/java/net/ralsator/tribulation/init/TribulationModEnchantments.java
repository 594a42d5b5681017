/*
 * Holds the mod's enchantment deferred register with a single lazily built entry, NESCIENCE, keyed
 * under TribulationMod.MODID.
 */
package net.ralsator.tribulation.init;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.enchantment.NescienceEnchantment;

public class TribulationModEnchantments {
	public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, TribulationMod.MODID);
	/**
	 * The no-argument call reaches the varargs constructor with an empty slot array.
	 */
	public static final RegistryObject<Enchantment> NESCIENCE = REGISTRY.register("nescience", () -> new NescienceEnchantment());
}
