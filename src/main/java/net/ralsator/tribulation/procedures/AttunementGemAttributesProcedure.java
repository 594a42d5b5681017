/*
 * Adds attribute modifiers to items in the tribulation:attunable tag whenever Forge fires
 * ItemAttributeModifierEvent to collect a stack's modifiers for one equipment slot, reading one
 * number per stat from the stack's data under keys such as tGemMalice. Armor is matched to a
 * single slot by the word helmet, chestplate, leggings or boots in its registry name, while any
 * other attunable item counts in either hand. Each stat whose value is above zero yields one
 * modifier: malice, ardor, resolve and manadam as plain additions, and max health, managen and
 * mist as a tenth of the value under MULTIPLY_TOTAL. The keys read here have the same form as the
 * strings built by AttunementGemStatReturnProcedure.
 */
package net.ralsator.tribulation.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

@Mod.EventBusSubscriber
public class AttunementGemAttributesProcedure {
	/**
	 * Runs once per firing of the event, and each firing names a single equipment slot; the event
	 * itself is passed on so the private method can read that slot and add modifiers to it.
	 */
	@SubscribeEvent
	public static void addAttributeModifier(ItemAttributeModifierEvent event) {
		execute(event, event.getItemStack());
	}

	/**
	 * Entry point without an event: the event is null, so every instanceof test below fails and no
	 * modifier is added; only the tag and item checks run.
	 */
	public static void execute(ItemStack itemstack) {
		execute(null, itemstack);
	}

	/**
	 * The checks are nested in a fixed order: tag membership, then armor or not, then the word in
	 * the registry name, then the event's slot, then each stat value. A stack that fails any outer
	 * check adds nothing, and an armor piece only ever contributes in the one slot its name
	 * selects.
	 */
	private static void execute(@Nullable Event event, ItemStack itemstack) {
		// Items outside the tribulation:attunable item tag skip everything, whatever data they
		// carry.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("tribulation:attunable")))) {
			// Armor takes the branch keyed on its registry name; any other attunable item falls
			// through to the hand blocks at the end.
			if ((itemstack.m_41720_() instanceof ArmorItem)) {
				// The whole registry key, namespace included, is searched for a substring, and the
				// words are tried in the order helmet, chestplate, leggings, boots. A key such as
				// minecraft:iron_helmet takes this branch; an ArmorItem whose key contains none of
				// the four words gets no modifiers at all.
				if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().contains("helmet")) {
					// The event fires for every slot, so this test keeps helmet stats out of the
					// other slots; without it, a helmet held in a hand would grant them too.
					if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.HEAD)) {
						// Each stat is added only when its stored value is above zero, so zero and
						// negative values give no modifier. ADDITION adds the raw value: a
						// tGemMalice of 3 raises the malice attribute by 3.
						if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("532a0cb6-fa04-4a98-a8e6-76029e849a05"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
						}
						// Each stat in each slot branch has its own fixed UUID, so the same stat
						// granted by two worn pieces gives two distinct modifiers rather than two
						// with one identity.
						if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("6852b29c-a065-48b2-9210-827cfb48a74a"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("0e9ea9ac-bb1f-4f47-883f-86016b3f5b95"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
						}
						// Max health uses a tenth of the stored value under MULTIPLY_TOTAL, which
						// scales the final total by one plus the amount: a tGemMaxHealth of 5
						// gives 0.5, so a total of 20 becomes 30.
						if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("3719b722-e82b-4063-adf5-f581f391ea39"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						// Managen follows the same tenth-and-MULTIPLY_TOTAL rule as max health.
						if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("14458ac3-0a22-4711-897d-b6a08f098ba8"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						// Manadam uses ADDITION like malice, ardor and resolve, so the stored
						// value is the bonus itself: 1.5 stored adds 1.5.
						if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("cd254eb8-bec6-4426-8d94-82fddb764798"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
						}
						// Mist is the third stat scaled by a tenth: a tGemMist of 2 yields 0.2, a
						// 20 percent increase of the total.
						if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("b90a3f5c-6c14-401a-adc2-c398f7043edf"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
					}
				} else if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().contains("chestplate")) {
					// The chestplate branch repeats the seven stat checks of the helmet branch,
					// applied only when the event's slot is CHEST and using its own UUIDs.
					if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.CHEST)) {
						if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("a6d4f2ef-78aa-4f91-998c-49d7ff2b0b13"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("932f9088-af36-4456-b7e5-0c8ff88e04c7"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("25746a48-1ed0-4690-af4f-b8bafeb99615"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("a2795291-0ded-4186-a450-3b6c67960cda"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("c34df24b-bda7-4388-a7e1-e7761a9bacea"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("68ebf24c-9001-4be6-9b41-e0fa440ecd6c"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("01b332d2-6904-4d46-af45-7d57e40b62d0"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
					}
				} else if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().contains("leggings")) {
					// The leggings branch does the same for the LEGS slot.
					if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.LEGS)) {
						if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("3a506df9-3679-47a1-b8fe-666e6ff64fa3"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("03c2a17f-f4e7-4a94-b206-cb7b43a80c88"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("a8d31277-ad0c-40f3-8617-d983bf45de31"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("776ac327-f26b-4e01-9d11-91a76d9f5df3"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("f70ba708-5b7e-46b8-9113-705d67acd30b"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("97b6d90d-5ae1-4f2e-a10a-ab60a58e98b8"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("4e8071af-2f27-4b41-ba6a-7c0bed5b5eb8"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
					}
				} else if (ForgeRegistries.ITEMS.getKey(itemstack.m_41720_()).toString().contains("boots")) {
					// The boots branch does the same for the FEET slot.
					if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.FEET)) {
						if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("ee5a8173-5092-42cf-8b03-4bb7bef0221f"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("1dae7c1d-5692-4ce8-a1fc-5b050de70332"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("90f3a90c-1c40-4bd5-9631-1f892f110117"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("e389b666-940d-4123-bd9d-51a4dbf242e3"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("8e201040-0932-4012-ba84-7a9aee83d382"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
						if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("34704041-4b68-4219-b5cf-28f7f554fe38"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
						}
						if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
							((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("85304537-336c-4eb6-86bc-d865d394920c"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
						}
					}
				}
			} else {
				// Non-armor items contribute in the main hand here and in the off hand in the next
				// block. The two tests are separate ifs, but each firing names a single slot, so
				// at most one of the blocks runs per event.
				if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.MAINHAND)) {
					if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("d43bfe77-dd0e-49f5-a575-77a432551147"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("1b635623-87d9-4a06-a4be-23d840a96e27"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("eafa5004-5b2d-4f2c-a778-b5a30051940d"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
					}
					// Amounts here match the armor branches: a tGemMaxHealth of 10 gives 1.0 under
					// MULTIPLY_TOTAL, which doubles the holder's total max health.
					if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("24e6ac12-db8b-4d79-919b-c5b4e5f2fc94"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("fdcfbf04-e626-4497-8ca2-8d0ba05c05ea"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("2a978e7e-2418-454a-8270-0d97bee77652"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("c53cbec5-67f5-4b11-b436-117d14a71db9"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
				}
				// This copies the main-hand block with its own UUIDs, so the same item grants
				// identical stats whichever hand holds it.
				if (event instanceof ItemAttributeModifierEvent && (((ItemAttributeModifierEvent) event).getSlotType() == EquipmentSlot.OFFHAND)) {
					if ((itemstack.m_41784_().m_128459_("tGemMalice") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MALICE.get(), new AttributeModifier(UUID.fromString("a2653ee5-8d42-45bb-85cb-9ef7d78d8509"), "malice", (itemstack.m_41784_().m_128459_("tGemMalice")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemArdor") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.ARDOR.get(), new AttributeModifier(UUID.fromString("4a7b3048-350b-49d1-9c8e-eefa7a589483"), "ardor", (itemstack.m_41784_().m_128459_("tGemArdor")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemResolve") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.RESOLVE.get(), new AttributeModifier(UUID.fromString("0b0779e4-8f98-4587-9b55-6ba9e52f9aba"), "resolve", (itemstack.m_41784_().m_128459_("tGemResolve")), AttributeModifier.Operation.ADDITION));
					}
					if ((itemstack.m_41784_().m_128459_("tGemMaxHealth") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(Attributes.f_22276_, new AttributeModifier(UUID.fromString("894428f3-09fc-448b-ba4f-1b76069c947e"), "maxHealth", (itemstack.m_41784_().m_128459_("tGemMaxHealth") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					if ((itemstack.m_41784_().m_128459_("tGemManagen") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANAGEN.get(), new AttributeModifier(UUID.fromString("ad434f67-d642-4df3-82a9-0363817ed960"), "managen", (itemstack.m_41784_().m_128459_("tGemManagen") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					if ((itemstack.m_41784_().m_128459_("tGemManadam") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MANADAM.get(), new AttributeModifier(UUID.fromString("1196a270-cd45-4c21-ae99-ff6fa11abcc2"), "manadam", (itemstack.m_41784_().m_128459_("tGemManadam")), AttributeModifier.Operation.ADDITION));
					}
					// No stat has an upper bound: any positive stored value is passed on as it is,
					// after the division by ten for the scaled stats.
					if ((itemstack.m_41784_().m_128459_("tGemMist") > 0)) {
						((ItemAttributeModifierEvent) event).addModifier(TribulationModAttributes.MIST.get(), new AttributeModifier(UUID.fromString("149ca1bc-c838-4017-b311-101e6d440479"), "mist", (itemstack.m_41784_().m_128459_("tGemMist") / 10), AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
				}
			}
		}
	}
}
