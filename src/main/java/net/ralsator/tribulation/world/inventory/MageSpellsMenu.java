package net.ralsator.tribulation.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.ralsator.tribulation.init.TribulationModMenus;
import net.ralsator.tribulation.procedures.MageSpellsSpellSlotInputTakenProcedure;
import net.ralsator.tribulation.procedures.MageSpellsOpenTickProcedure;

/**
 * Slots 0–3 are the spell slots, followed by 27 main-inventory slots (4–30) and 9 hotbar slots
 * (31–39). Quick-move bounds assume this layout.
 */
@Mod.EventBusSubscriber
public class MageSpellsMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final ItemStackHandler internal;
	public final Map<Integer, Slot> customSlots = new HashMap<>();

	public MageSpellsMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(TribulationModMenus.MAGE_SPELLS.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		this.internal = new ItemStackHandler(4);
		// Without a buffer the position stays 0, 0, 0.
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		for (int i = 0; i < 4; i++) {
			final int slot = i;
			// Spell slot i is at x 53 + 18i. After the normal take, the taken procedure gets index
			// 0–3 so it can tell which spell slot was emptied.
			this.customSlots.put(i, this.m_38897_(new SlotItemHandler(internal, i, 53 + i * 18, 35) {
				@Override
				public void m_142406_(Player entity, ItemStack stack) {
					super.m_142406_(entity, stack);
					MageSpellsSpellSlotInputTakenProcedure.execute(entity, stack, slot);
				}
			}));
		}
		// Inventory indices 9–35 go in three rows from y 84, and hotbar 0–8 goes at y 142.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// Never closes on its own for distance or a missing block.
		return true;
	}

	/**
	 * Spell slots move to the player slots in reverse order. Player slots try the spell slots
	 * first, then swap between main inventory and hotbar, which returns empty.
	 */
	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			if (index < 4) {
				if (!this.m_38903_(itemstack1, 4, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
				slot.m_40234_(itemstack1, itemstack);
			} else if (!this.m_38903_(itemstack1, 0, 4, false)) {
				if (index < 4 + 27) {
					if (!this.m_38903_(itemstack1, 4 + 27, this.f_38839_.size(), true))
						return ItemStack.f_41583_;
				} else {
					if (!this.m_38903_(itemstack1, 4, 4 + 27, false))
						return ItemStack.f_41583_;
				}
				return ItemStack.f_41583_;
			}
			if (itemstack1.m_41613_() == 0)
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
			// If no items left the slot, empty is returned to stop the repeat.
			if (itemstack1.m_41613_() == itemstack.m_41613_())
				return ItemStack.f_41583_;
			slot.m_142406_(playerIn, itemstack1);
		}
		return itemstack;
	}

	// The 4 slots hold the bound skills (player variables skill1..4): nothing is handed back on close
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		Player entity = event.player;
		// END phase only, each tick while a MageSpellsMenu is open, on whichever side the event
		// fires.
		if (event.phase == TickEvent.Phase.END && entity.f_36096_ instanceof MageSpellsMenu)
			MageSpellsOpenTickProcedure.execute(entity);
	}

	/**
	 * Returns the spell slots 0–3 only.
	 */
	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
