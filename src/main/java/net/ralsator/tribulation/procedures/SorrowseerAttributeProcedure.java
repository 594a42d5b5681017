/*
 * Adds per-slot attribute bonuses to the four Sorrowseer armour pieces through Forge's
 * ItemAttributeModifierEvent. The subscribed handler passes the event and its stack to the private
 * execute. That method compares the stack's item with each piece. Only when the event's slot is
 * that piece's own slot does it add a 5% MULTIPLY_TOTAL modifier, plus a 5% MIST modifier when the
 * stack's tFullArmorSet value is true. That value is written by
 * SorrowseerHelmetTickEventProcedure, which sets it to true while all four pieces are worn.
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
public class SorrowseerAttributeProcedure {
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * Entry without an event. The null event fails every instanceof test below, so no modifier is
	 * added.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack) {
		boolean fullset = false;
		ItemStack selectedItem = ItemStack.f_41583_;
		selectedItem = itemstack.m_41777_();
		// Read once before the piece checks. Every piece uses the same key, so each worn piece
		// adds its own MIST modifier once the set is complete.
		fullset = selectedItem.m_41784_().m_128471_("tFullArmorSet");
		if ((selectedItem).m_41720_() == TribulationModItems.SORROWSEER_HELMET.get()) {
			// The slot test confines the bonus to the armour slot; the same helmet queried for
			// MAINHAND gets nothing. Every modifier has its own UUID, so pieces that boost the
			// same attribute stack. Helmet and boots both give CLARITY, so with MULTIPLY_TOTAL a
			// CLARITY of 10 becomes 10 × 1.05 × 1.05 = 11.025.
			if (event instanceof ItemAttributeModifierEvent attributeEvent && attributeEvent.getSlotType() == EquipmentSlot.HEAD) {
				attributeEvent.addModifier((TribulationModAttributes.CLARITY.get()),
						new AttributeModifier(UUID.fromString("5359e0ba-2518-4e89-a938-ce0a1a9358ab"), "sorrowseer", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (fullset) {
					// With all four pieces flagged, four distinct MIST modifiers apply,
					// multiplying MIST by 1.05^4, about 1.2155.
					attributeEvent.addModifier((TribulationModAttributes.MIST.get()),
							new AttributeModifier(UUID.fromString("7615b667-898d-48f7-b4e7-f11ff2d2a5a1"), "sorrowseer_fullset", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				}
			}
		}
		if ((selectedItem).m_41720_() == TribulationModItems.SORROWSEER_CHESTPLATE.get()) {
			if (event instanceof ItemAttributeModifierEvent attributeEvent && attributeEvent.getSlotType() == EquipmentSlot.CHEST) {
				attributeEvent.addModifier((TribulationModAttributes.MANAGEN.get()),
						new AttributeModifier(UUID.fromString("4e953544-6d4e-4c6c-832a-b94417a0526d"), "sorrowseer", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (fullset) {
					attributeEvent.addModifier((TribulationModAttributes.MIST.get()),
							new AttributeModifier(UUID.fromString("7b675f1b-829a-4716-a47e-8d110b76f65d"), "sorrowseer_fullset", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				}
			}
		}
		// Leggings are the only piece that feeds MANADAM, so a full set raises it by just 5%.
		if ((selectedItem).m_41720_() == TribulationModItems.SORROWSEER_LEGGINGS.get()) {
			if (event instanceof ItemAttributeModifierEvent attributeEvent && attributeEvent.getSlotType() == EquipmentSlot.LEGS) {
				attributeEvent.addModifier((TribulationModAttributes.MANADAM.get()),
						new AttributeModifier(UUID.fromString("f5cf698f-105b-49e2-94f6-e8af33f5418b"), "sorrowseer", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (fullset) {
					attributeEvent.addModifier((TribulationModAttributes.MIST.get()),
							new AttributeModifier(UUID.fromString("a364dcb2-26df-4fdc-be79-a6dea974ec88"), "sorrowseer_fullset", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				}
			}
		}
		if ((selectedItem).m_41720_() == TribulationModItems.SORROWSEER_BOOTS.get()) {
			if (event instanceof ItemAttributeModifierEvent attributeEvent && attributeEvent.getSlotType() == EquipmentSlot.FEET) {
				attributeEvent.addModifier((TribulationModAttributes.CLARITY.get()),
						new AttributeModifier(UUID.fromString("6b0fd3b1-1c26-471f-bf3a-c9825a044a16"), "sorrowseer", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				if (fullset) {
					attributeEvent.addModifier((TribulationModAttributes.MIST.get()),
							new AttributeModifier(UUID.fromString("09f83e0a-d5c1-4949-b34c-0c9c90ab2e65"), "sorrowseer_fullset", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL));
				}
			}
		}
	}
}
