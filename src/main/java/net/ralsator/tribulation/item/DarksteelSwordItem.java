/*
 * Defines a sword on an anonymous Tier whose overrides return the fixed values 1200, 8f, 3f, 3 and
 * 10 plus an Ingredient built from one VEIL_INGOT stack, with 3 and -2.4f passed to SwordItem.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.ralsator.tribulation.init.TribulationModItems;

public class DarksteelSwordItem extends SwordItem {
	public DarksteelSwordItem() {
		super(new Tier() {
			@Override
			public int m_6609_() {
				return 1200;
			}

			@Override
			public float m_6624_() {
				return 8f;
			}

			@Override
			public float m_6631_() {
				return 3f;
			}

			@Override
			public int m_6604_() {
				return 3;
			}

			@Override
			public int m_6601_() {
				return 10;
			}

			@Override
			public Ingredient m_6282_() {
				// VEIL_INGOT.get() is called each time m_6282_ runs, not once when the sword is
				// constructed.
				return Ingredient.m_43927_(new ItemStack(TribulationModItems.VEIL_INGOT.get()));
			}
		}, 3, -2.4f, new Item.Properties());
	}
}
