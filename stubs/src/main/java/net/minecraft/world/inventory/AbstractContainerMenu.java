// Plain stand-in for Minecraft's AbstractContainerMenu
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> f_38839_ = new ArrayList<>();
	public final int f_38840_;
	private final MenuType<?> type;
	protected AbstractContainerMenu(MenuType<?> type, int id) { this.type = type; this.f_38840_ = id; }
	public MenuType<?> m_6772_() { return type; }
	protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
	public abstract boolean m_6875_(Player player);
	public abstract ItemStack m_7648_(Player player, int index);
	public void m_6877_(Player player) {}

	// sends the slots' items to the client's twin of this menu (same container id), as the server does each tick
	public void m_38946_() {
		Minecraft mc = Minecraft.m_91087_();
		AbstractContainerMenu twin = mc == null || mc.f_91074_ == null ? null : mc.f_91074_.f_36096_;
		if (twin != null && twin != this && twin.f_38840_ == f_38840_ && twin.f_38839_.size() == f_38839_.size())
			for (int i = 0; i < f_38839_.size(); i++)
				if (!ItemStack.m_41728_(f_38839_.get(i).m_7993_(), twin.f_38839_.get(i).m_7993_()))
					twin.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
	}

	// moves the stack into the first empty slots of start..end-1 that take it
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
			if (!slot.m_6657_() && slot.m_5857_(stack)) {
				slot.m_5852_(stack.m_41620_(slot.m_6641_()));
				moved = true;
			}
		}
		return moved;
	}
}
