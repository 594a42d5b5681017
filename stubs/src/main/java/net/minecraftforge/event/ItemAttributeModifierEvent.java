// Plain stand-in for Forge's ItemAttributeModifierEvent
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
	private final ItemStack stack;
	private final EquipmentSlot slot;
	/**
	 * Starts empty, while Forge's event starts from the item's default modifiers.
	 */
	private final Map<Attribute, List<AttributeModifier>> modifiers = new LinkedHashMap<>();
	public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slot) { this.stack = stack; this.slot = slot; }
	public Map<Attribute, List<AttributeModifier>> getModifiers() { return modifiers; }
	public boolean addModifier(Attribute attribute, AttributeModifier modifier) { return modifiers.computeIfAbsent(attribute, a -> new ArrayList<>()).add(modifier); }
	public ItemStack getItemStack() { return stack; }
	public EquipmentSlot getSlotType() { return slot; }
}
