// Plain stand-in for Minecraft's Container
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int m_6643_();
	ItemStack m_8020_(int index);
	void m_6836_(int index, ItemStack stack);
	/**
	 * Minecraft leaves this abstract, while here it splits the stored stack.
	 */
	default ItemStack m_7407_(int index, int count) { return m_8020_(index).m_41620_(count); }
	default int m_6893_() { return 64; }
	default void m_6596_() {}
}
