// Plain stand-in for Minecraft's Enchantments
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.registries.*;

public class Enchantments {
	public static final Enchantment f_44965_ = reg("protection");
	public static final Enchantment f_44966_ = reg("fire_protection");
	public static final Enchantment f_44968_ = reg("blast_protection");
	public static final Enchantment f_44969_ = reg("projectile_protection");

	private static Enchantment reg(String name) {
		// All four get common rarity here, while Minecraft gives only protection that rarity.
		Enchantment e = new Enchantment(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET});
		ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(name), e);
		return e;
	}
}
