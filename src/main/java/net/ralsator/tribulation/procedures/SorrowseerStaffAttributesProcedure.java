/*
 * Gives the Sorrowseer staff its attribute bonuses through Forge's ItemAttributeModifierEvent. It
 * uses the same event-plus-overload layout as SorrowseerAttributeProcedure. Only a staff stack
 * queried for the MAINHAND slot receives a 10% CLARITY and a 15% MANAGEN MULTIPLY_TOTAL modifier;
 * any other item or slot gets none.
 */
package net.ralsator.tribulation.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModItems;

@Mod.EventBusSubscriber
public class SorrowseerStaffAttributesProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * Without an event nothing is added, because the instanceof test fails on null.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		if ((itemstack.m_41777_()).m_41720_() == TribulationModItems.SORROWSEER_STAFF.get()) {
			if (event instanceof ItemAttributeModifierEvent attributeEvent && attributeEvent.getSlotType() == EquipmentSlot.MAINHAND) {
				attributeEvent.addModifier((TribulationModAttributes.CLARITY.get()),
						new AttributeModifier(UUID.fromString("a3479cc2-2393-4d1d-bac5-6dcce7f42d2c"), "sorrowseer_staff", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
				// Example: with no other multipliers, a MANAGEN of 4 becomes 4 × 1.15 = 4.6 while
				// the staff is held in the main hand.
				attributeEvent.addModifier((TribulationModAttributes.MANAGEN.get()),
						new AttributeModifier(UUID.fromString("a3479cc2-2393-4d1d-bac5-6dcce7f42d2c"), "sorrowseer_staff", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
			}
		}
	}
}
