// Plain stand-in for Minecraft's Ingredient
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;

public class Ingredient implements Predicate<ItemStack> {
	private final ItemStack[] items;

	private Ingredient(ItemStack[] items) { this.items = items; }

	public static Ingredient m_43927_(ItemStack... stacks) { return new Ingredient(stacks); }

	/**
	 * With no items this never matches, while Minecraft's empty ingredient matches an empty stack.
	 */
	public boolean test(ItemStack stack) { return stack != null && Arrays.stream(items).anyMatch(i -> !i.m_41619_() && stack.m_150930_(i.m_41720_())); }
}
