// Plain stand-in for Minecraft's Enchantment
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.*;

public class Enchantment {
	/**
	 * Arguments are discarded, while Minecraft keeps them.
	 */
	public Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

	public int m_6586_() { return 1; }

	protected boolean m_5975_(Enchantment other) { return this != other; }

	public enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE
	}
}
