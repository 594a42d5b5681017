// Plain stand-in for Minecraft's InventoryMenu: result + 2x2 crafting (unused), armour, main, hotbar, offhand
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	public InventoryMenu(Inventory inv, boolean active, Player owner) {
		super(null, 0);
		for (int i = 0; i < 46; i++)
			m_38897_(i < 5 ? new Slot(new SimpleContainer(1), 0, 0, 0) : new Slot(inv, i < 9 ? 44 - i : i < 36 ? i : i < 45 ? i - 36 : 40, 0, 0));
	}
	public boolean m_6875_(Player player) { return true; }
	/**
	 * Moves nothing, unlike Minecraft's, which shift-clicks the stack to another section.
	 */
	public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
