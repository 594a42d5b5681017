// Plain stand-in for Forge's SlotItemHandler: a menu slot over an IItemHandler
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
	private final IItemHandler handler;
	private final int slot;
	public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.handler = handler; this.slot = index; }
	public ItemStack m_7993_() { return handler.getStackInSlot(slot); }
	/**
	 * Casts to ItemStackHandler, where Forge casts to IItemHandlerModifiable.
	 */
	public void m_5852_(ItemStack stack) { ((ItemStackHandler) handler).setStackInSlot(slot, stack); m_6654_(); }
	public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(slot, stack); }
	public boolean m_8010_(Player player) { return !handler.extractItem(slot, 1, true).m_41619_(); }
	public ItemStack m_6201_(int amount) { return handler.extractItem(slot, amount, false); }
	public int m_6641_() { return handler.getSlotLimit(slot); }
}
