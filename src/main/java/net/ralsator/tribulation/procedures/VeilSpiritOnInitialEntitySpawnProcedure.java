/*
 * Gives each veil spirit a one-time loadout when it joins a level on the server side. A one-in-ten
 * roll chooses between two outcomes: a full sorrowseer armor set with a staff and higher stat
 * ranges, or no gear and lower ranges. The rolled values become ASCENSION and MIST attribute
 * modifiers, and VEIL's base value then copies MIST's resulting value. Four distinct combat spells
 * are picked and stored by registry name in persistent data. The tSpawned flag, checked on entry
 * and set last, stops later joins of the same entity from rolling again.
 */
package net.ralsator.tribulation.procedures;

import java.util.ArrayList;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.entity.VeilSpiritEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModItems;

@Mod.EventBusSubscriber
public class VeilSpiritOnInitialEntitySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Forge fires this event for every entity that joins a level, so all filtering happens
		// inside execute.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		// Entry point for callers that have no event; the body never reads the event argument.
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ArrayList<Object> spellArr = new ArrayList<>();
		ItemStack randSpell = ItemStack.f_41583_;
		double index = 0;
		double randAscension = 0;
		double randVeil = 0;
		// There are three gates: the level must not be client side, the entity must be a veil
		// spirit, and tSpawned must not be set yet, so reloading a chunk keeps the first loadout.
		if (!world.m_5776_() && (entity instanceof VeilSpiritEntity) && !entity.getPersistentData().m_128471_("tSpawned")) {
			// Draws an integer from 1 to 10 inclusive, so only a roll of 1 (about one spawn in
			// ten) gets the sorrowseer gear and the higher ranges.
			if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
				{
					// The Player branches write armor by inventory index (3 head, 2 chest, 1 legs,
					// 0 feet, matching the slots in the other branch) and mark the inventory
					// changed; any other living entity gets the piece through its equipment slot.
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(3,
								new ItemStack(TribulationModItems.SORROWSEER_HELMET.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _living)
						_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(TribulationModItems.SORROWSEER_HELMET.get()));
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(2,
								new ItemStack(TribulationModItems.SORROWSEER_CHESTPLATE.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _living)
						_living.m_8061_(EquipmentSlot.CHEST,
								new ItemStack(TribulationModItems.SORROWSEER_CHESTPLATE.get()));
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(1,
								new ItemStack(TribulationModItems.SORROWSEER_LEGGINGS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _living)
						_living.m_8061_(EquipmentSlot.LEGS,
								new ItemStack(TribulationModItems.SORROWSEER_LEGGINGS.get()));
				}
				{
					Entity _ent = entity;
					if (_ent instanceof Player _player) {
						_player.m_150109_().f_35975_.set(0, new ItemStack(TribulationModItems.SORROWSEER_BOOTS.get()));
						_player.m_150109_().m_6596_();
					} else if (_ent instanceof LivingEntity _living)
						_living.m_8061_(EquipmentSlot.FEET, new ItemStack(TribulationModItems.SORROWSEER_BOOTS.get()));
				}
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(TribulationModItems.SORROWSEER_STAFF.get()).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// tSorrowseer records that the gear branch was taken; its ranges are 4 to 6
				// ascension and 20000 to 50000 mist, against 1 to 3 and 5000 to 15000 otherwise.
				entity.getPersistentData().m_128379_("tSorrowseer", true);
				randAscension = Mth.m_216271_(RandomSource.m_216327_(), 4, 6);
				randVeil = Mth.m_216271_(RandomSource.m_216327_(), 20000, 50000);
			} else {
				randAscension = Mth.m_216271_(RandomSource.m_216327_(), 1, 3);
				randVeil = Mth.m_216271_(RandomSource.m_216327_(), 5000, 15000);
			}
			// Both attributes use one fixed UUID, and checking for the modifier before adding it
			// keeps the same modifier from going onto an attribute twice. For example, a common
			// spawn that rolls 2 gets +2 ascension by addition.
			if (!((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get())
					.m_22109_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"),
							"veil_spirit", randAscension, AttributeModifier.Operation.ADDITION))) {
				(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get())).m_22125_(new AttributeModifier(
						UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "veil_spirit", randAscension,
						AttributeModifier.Operation.ADDITION));
			}
			// MIST must receive its modifier before the next statement, because VEIL's base value
			// is set from MIST's total. If MIST totals 12000 after the modifier, VEIL's base
			// becomes 12000.
			if (!((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get())
					.m_22109_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"),
							"veil_spirit", randVeil, AttributeModifier.Operation.ADDITION))) {
				(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get())).m_22125_(new AttributeModifier(
						UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "veil_spirit", randVeil,
						AttributeModifier.Operation.ADDITION));
			}
			(((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()))
					.m_22100_((((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get())).m_22135_());
			// Picks four spells from the tribulation:combat_spells item tag, drawing again while
			// the item is already in spellArr so all four differ; an empty draw falls back to air.
			for (int index0 = 0; index0 < 4; index0++) {
				// index is raised before use, so the keys run from tMobSpell1 to tMobSpell4.
				// Math.round turns the double 1.0 into the long 1, which keeps ".0" out of the
				// key.
				index = index + 1;
				randSpell = new ItemStack(ForgeRegistries.ITEMS
						.tags().getTag(ItemTags.create(new ResourceLocation("tribulation:combat_spells")))
						.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
				while (spellArr.contains(randSpell.m_41720_())) {
					randSpell = new ItemStack(ForgeRegistries.ITEMS
							.tags().getTag(ItemTags.create(new ResourceLocation("tribulation:combat_spells")))
							.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
				}
				spellArr.add(randSpell.m_41720_());
				// Stores the item's registry name as a namespace:path string.
				entity.getPersistentData().m_128359_("tMobSpell" + Math.round(index),
						(ForgeRegistries.ITEMS.getKey(randSpell.m_41720_()).toString()));
			}
			// Set only after every roll and write has finished, marking the entity as initialized.
			entity.getPersistentData().m_128379_("tSpawned", true);
		}
	}
}
