/*
 * Creates the mod's block deferred register under TribulationMod.MODID with two entries. Each is
 * built lazily by a supplier, so the SpiritAltarBlock and RuneForgeBlock instances exist only once
 * the register runs on a bus.
 */
package net.ralsator.tribulation.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.tribulation.TribulationMod;
import net.ralsator.tribulation.block.RuneForgeBlock;
import net.ralsator.tribulation.block.SpiritAltarBlock;

public class TribulationModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, TribulationMod.MODID);
	public static final RegistryObject<Block> SPIRIT_ALTAR = REGISTRY.register("spirit_altar", () -> new SpiritAltarBlock());
	public static final RegistryObject<Block> RUNE_FORGE = REGISTRY.register("rune_forge", () -> new RuneForgeBlock());
}
