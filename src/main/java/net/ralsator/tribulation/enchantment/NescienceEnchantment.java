/*
 * Defines an uncommon armor enchantment whose m_5975_ override rejects pairing with itself and
 * with four vanilla enchantments. Its m_6586_ is fixed at 5.
 */
package net.ralsator.tribulation.enchantment;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class NescienceEnchantment extends Enchantment {
	public NescienceEnchantment(EquipmentSlot... slots) {
		super(Rarity.UNCOMMON, EnchantmentCategory.ARMOR, slots);
	}

	@Override
	public int m_6586_() {
		return 5;
	}

	@Override
	protected boolean m_5975_(Enchantment ench) {
		// Returns true only for a different enchantment that is not one of the four listed.
		// List.of builds a fresh list on every call.
		return this != ench && !List.of(
												Enchantments.f_44965_
											, Enchantments.f_44966_
											, Enchantments.f_44968_
											, Enchantments.f_44969_)
										.contains(ench);
	}
}
