// Plain stand-in for Minecraft's Inventory
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public final Player f_35978_;
	public int f_35977_;

	public Inventory(Player player) { f_35978_ = player; }

	private List<ItemStack> list(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_; }

	private int local(int i) { return i < 36 ? i : i < 40 ? i - 36 : 0; }

	@Override
	public int m_6643_() { return 41; }

	@Override
	public ItemStack m_8020_(int i) { return list(i).get(local(i)); }

	@Override
	public void m_6836_(int i, ItemStack stack) { list(i).set(local(i), stack); }

	public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

	/**
	 * Only the 36 main slots are scanned here; when stacking, Minecraft's version tries the
	 * selected hotbar slot and the offhand first.
	 */
	public boolean m_36054_(ItemStack stack) {
		for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++)
			for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
				ItemStack s = f_35974_.get(i);
				if (pass == 1 && s.m_41619_()) {
					f_35974_.set(i, stack.m_41777_());
					stack.m_41764_(0);
				} else if (pass == 0 && !s.m_41619_() && ItemStack.m_150942_(s, stack)) {
					int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
					s.m_41769_(n);
					stack.m_41774_(n);
				}
			}
		return stack.m_41619_();
	}

	public void m_150079_(ItemStack stack) {
		if (!m_36054_(stack))
			f_35978_.m_36176_(stack, false);
	}
}
