// Plain stand-in for Minecraft's CreativeModeTab
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
	private final DisplayItemsGenerator generator;
	private final List<ItemStack> items = new ArrayList<>();

	private CreativeModeTab(Builder b) { generator = b.generator; }

	public static Builder builder() { return new Builder(); }

	public void m_269498_(ItemDisplayParameters parameters) {
		items.clear();
		// Stacks are added as given, unlike Minecraft, which rejects duplicates and stacks whose
		// count is not one.
		generator.m_257865_(parameters, items::add);
	}

	public Collection<ItemStack> m_261235_() { return items; }

	public static class ItemDisplayParameters {}

	public interface Output {
		void m_246342_(ItemStack stack);

		default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
	}

	public interface DisplayItemsGenerator { void m_257865_(ItemDisplayParameters parameters, Output output); }

	public static class Builder {
		private DisplayItemsGenerator generator = (p, o) -> {};

		/**
		 * Title and icon are dropped here, while Minecraft's builder keeps them.
		 */
		public Builder m_257941_(Component title) { return this; }

		public Builder m_257737_(Supplier<ItemStack> icon) { return this; }

		public Builder m_257501_(DisplayItemsGenerator g) {
			generator = g;
			return this;
		}

		public Builder withSearchBar() { return this; }

		public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
	}
}
