// Plain stand-in for Minecraft's Item
package net.minecraft.world.item;

import java.util.*;
import javax.annotation.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
	static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	private final FoodProperties food;

	public Item(Properties p) {
		maxStackSize = p.maxStackSize;
		food = p.food;
	}

	public static Item m_41439_(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }

	public Item m_5456_() { return this; }

	public int m_41459_() { return maxStackSize; }

	public boolean m_41472_() { return food != null; }

	public String m_5524_() {
		ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_();
	}

	public String m_5671_(ItemStack stack) { return m_5524_(); }

	public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }

	/**
	 * Always passes, even for food, while Minecraft starts eating when the player can eat.
	 */
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }

	public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
		if (food == null)
			return stack;
		if (entity instanceof Player p)
			p.m_36324_().m_38707_(food.m_38744_(), food.m_38745_());
		// Shrinks even for creative players and applies no food effects, unlike Minecraft.
		stack.m_41774_(1);
		return stack;
	}

	public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

	public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}

	public void onArmorTick(ItemStack stack, Level level, Player player) {}

	public static class Properties {
		int maxStackSize = 64;
		FoodProperties food;

		public Properties m_41487_(int size) {
			maxStackSize = size;
			return this;
		}

		/**
		 * Only caps stacks at one, while Minecraft also stores the value as maximum durability.
		 */
		public Properties m_41503_(int damage) {
			maxStackSize = 1;
			return this;
		}

		public Properties m_41489_(FoodProperties f) {
			food = f;
			return this;
		}
	}
}
