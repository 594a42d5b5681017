/*
 * Defines a single brewing recipe that turns one vanilla input item plus spirit salt into a veil
 * ingot. An instance is added to Forge's brewing registry during common setup, and brewing then
 * calls isInput, isIngredient and getOutput to match the stacks.
 */
package net.ralsator.tribulation.recipes.brewing;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.brewing.IBrewingRecipe;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.ralsator.tribulation.init.TribulationModItems;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class VeilIngotCraftBrewingRecipe implements IBrewingRecipe {

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork moves the registration onto the main thread, because common setup handlers
		// can run in parallel.
		event.enqueueWork(() -> {
			BrewingRecipeRegistry.addRecipe(new VeilIngotCraftBrewingRecipe());
		});
	}

	@Override
	public boolean isInput(ItemStack input) {
		return Ingredient.m_43927_(new ItemStack(Items.f_42415_)).test(input);
	}

	@Override
	public boolean isIngredient(ItemStack ingredient) {
		return Ingredient.m_43927_(new ItemStack(TribulationModItems.SPIRIT_SALT.get())).test(ingredient);
	}

	@Override
	public ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		// Both stacks are checked again here; any mismatch returns the empty stack, which means no
		// result.
		if (isInput(input) && isIngredient(ingredient)) {
			return new ItemStack(TribulationModItems.VEIL_INGOT.get());
		}

		return ItemStack.f_41583_;
	}
}
