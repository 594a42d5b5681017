// Plain stand-in for Forge's BrewingRecipeRegistry (the mod's recipes; vanilla potions are not rebuilt)
package net.minecraftforge.common.brewing;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class BrewingRecipeRegistry {
	private static final List<IBrewingRecipe> RECIPES = new ArrayList<>();
	public static boolean addRecipe(IBrewingRecipe recipe) { return RECIPES.add(recipe); }
	public static ItemStack getOutput(ItemStack input, ItemStack ingredient) {
		for (IBrewingRecipe r : RECIPES)
			if (input.m_41613_() == 1 && !r.getOutput(input, ingredient).m_41619_())
				return r.getOutput(input, ingredient);
		return ItemStack.f_41583_;
	}
}
