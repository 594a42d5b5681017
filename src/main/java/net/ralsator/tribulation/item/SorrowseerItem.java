/*
 * Defines a four-piece armor set on one anonymous ArmorMaterial, where Helmet, Chestplate,
 * Leggings and Boots differ only in the ArmorItem.Type they pass. Only the helmet adds per-tick
 * behaviour, by passing the wearer to SorrowseerHelmetTickEventProcedure. The material picks
 * per-piece numbers from four-entry arrays indexed by type.m_266308_().m_20749_(). It returns 20
 * and 0f for its scalar settings, looks up the equip_leather sound in the Forge sound registry,
 * uses VEIL_INGOT as its ingredient and names itself sorrowseer.
 */
package net.ralsator.tribulation.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModItems;
import net.ralsator.tribulation.procedures.SorrowseerHelmetTickEventProcedure;

public abstract class SorrowseerItem extends ArmorItem {
	public SorrowseerItem(ArmorItem.Type type, Item.Properties properties) {
		// Each constructor call builds a new anonymous material, so every piece holds its own
		// material object with identical values.
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The index from m_20749_() picks one of 13, 15, 16 or 11 and scales it by 30, so
				// index 1 gives 15 * 30 = 450. Any index outside 0 to 3 would throw
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 30;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// The indexing is the same as above but unscaled, so index 2 yields 6 and index 0
				// yields 2.
				return new int[]{2, 5, 6, 2}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 20;
			}

			@Override
			public SoundEvent m_7344_() {
				// The sound is looked up by ResourceLocation on every call instead of being
				// cached.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_43927_(new ItemStack(TribulationModItems.VEIL_INGOT.get()));
			}

			@Override
			public String m_6082_() {
				return "sorrowseer";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	public static class Helmet extends SorrowseerItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		/**
		 * Forge calls this each tick the helmet is worn; the stack and world are ignored and only
		 * the player is passed on, so the other three pieces have no tick behaviour.
		 */
		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			SorrowseerHelmetTickEventProcedure.execute(entity);
		}
	}

	public static class Chestplate extends SorrowseerItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends SorrowseerItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends SorrowseerItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
