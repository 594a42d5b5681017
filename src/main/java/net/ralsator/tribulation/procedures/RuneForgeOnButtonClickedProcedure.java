/*
 * Handles the rune forge button using the player's open menu when it is a Supplier of a Map from
 * index to Slot. Slot 0 holds the item being attuned, slot 1 holds a gem or a slate, and slot 2 is
 * the output. It acts only when slots 0 and 1 are filled and slot 2 is empty. A gem tagged
 * tribulation:attunement_gem adds to a stat named by AttunementGemStatReturnProcedure and spends
 * one attunement slot. Any other item is scored by SlateTierReturnProcedure and adds that many
 * slots, once per stack. On success it uses one of each input, puts one result in slot 2 and plays
 * a sound.
 */
package net.ralsator.tribulation.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RuneForgeOnButtonClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// slateTier stays 0 unless the non-gem branch runs, and attr stays empty unless the gem
		// branch runs.
		double slateTier = 0;
		String attr = "";
		ItemStack attunable = ItemStack.f_41583_;
		// Each slot read falls back to the empty stack if the entity is not a player or its menu
		// has the wrong shape. In that case slot 0 reads as empty and the whole procedure does
		// nothing.
		if ((entity instanceof Player _plr
				? _plr.f_36096_ instanceof Supplier _mh1 && _mh1.get() instanceof Map _mp1
						? ((Slot) _mp1.get(0)).m_7993_()
						: ItemStack.f_41583_
				: ItemStack.f_41583_).m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _plr
						? _plr.f_36096_ instanceof Supplier _mh3 && _mh3.get() instanceof Map _mp3
								? ((Slot) _mp3.get(1)).m_7993_()
								: ItemStack.f_41583_
						: ItemStack.f_41583_).m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _plr
						? _plr.f_36096_ instanceof Supplier _mh5 && _mh5.get() instanceof Map _mp5
								? ((Slot) _mp5.get(2)).m_7993_()
								: ItemStack.f_41583_
						: ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
			// All NBT edits below go through attunable. The result reaches the menu only when it
			// is written to slot 2.
			attunable = (entity instanceof Player _plr
					? _plr.f_36096_ instanceof Supplier _mh7 && _mh7.get() instanceof Map _mp7 ? ((Slot) _mp7.get(0)).m_7993_() : ItemStack.f_41583_
					: ItemStack.f_41583_).m_41777_();
			if ((entity instanceof Player _plr
					? _plr.f_36096_ instanceof Supplier _mh9 && _mh9.get() instanceof Map _mp9 ? ((Slot) _mp9.get(1)).m_7993_() : ItemStack.f_41583_
					: ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("tribulation:attunement_gem")))) {
				// The gem in slot 1 names the NBT key that receives the bonus.
				attr = AttunementGemStatReturnProcedure.execute(entity instanceof Player _plr
						? _plr.f_36096_ instanceof Supplier _mh11 && _mh11.get() instanceof Map _mp11 ? ((Slot) _mp11.get(1)).m_7993_() : ItemStack.f_41583_
						: ItemStack.f_41583_);
				// With no attunement slots left, nothing is changed or consumed. Example: a stack
				// with tAttunementSlots 2 and a gem with tGemTier 3 gains 3 under attr and keeps 1
				// slot. Because of Math.max, a tGemTier of 0 still adds 1.
				if (attunable.m_41784_().m_128459_("tAttunementSlots") > 0) {
					attunable.m_41784_().m_128347_(attr, attunable.m_41784_().m_128459_(attr) + Math.max(1, (entity instanceof Player _plr
							? _plr.f_36096_ instanceof Supplier _mh15 && _mh15.get() instanceof Map _mp15 ? ((Slot) _mp15.get(1)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41784_().m_128459_("tGemTier")));
					// Each gem spends one slot, so a stack with N slots can take at most N gems.
					// After this, one item is taken from slot 0 and one from slot 1 with
					// m_41774_(1).
					attunable.m_41784_().m_128347_("tAttunementSlots", (attunable.m_41784_().m_128459_("tAttunementSlots") - 1));
					(entity instanceof Player _plr
							? _plr.f_36096_ instanceof Supplier _mh23 && _mh23.get() instanceof Map _mp23 ? ((Slot) _mp23.get(0)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41774_(1);
					(entity instanceof Player _plr
							? _plr.f_36096_ instanceof Supplier _mh27 && _mh27.get() instanceof Map _mp27 ? ((Slot) _mp27.get(1)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41774_(1);
					// Writes a single-count copy of the result into output slot 2, then calls
					// m_38946_ on the menu. This needs the same Supplier-of-Map menu shape as the
					// reads above.
					if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map) {
						Slot _setstack3 = ((Map<Integer, Slot>) _current.get()).get(2);
						ItemStack _setstack2 = attunable.m_41777_();
						_setstack2.m_41764_(1);
						_setstack3.m_5852_(_setstack2);
						_player.f_36096_.m_38946_();
					}
					// The sound goes through m_5594_ with a null player when m_5594_'s m_5776_
					// check is false, and otherwise through m_7785_. Pitch is random between 1.5
					// and 2 here, against 0.5 to 1 in the slate branch.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use"))), SoundSource.BLOCKS, 0.5f,
									(float) Mth.m_216263_(RandomSource.m_216327_(), 1.5, 2));
						} else {
							_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use"))),
									SoundSource.BLOCKS, 0.5f, (float) Mth.m_216263_(RandomSource.m_216327_(), 1.5, 2), false);
						}
					}
				}
			} else {
				// Any slot 1 item without the gem tag is passed to SlateTierReturnProcedure. A
				// tier of 0 or less leaves everything unchanged.
				slateTier = SlateTierReturnProcedure.execute(entity instanceof Player _plr
						? _plr.f_36096_ instanceof Supplier _mh43 && _mh43.get() instanceof Map _mp43 ? ((Slot) _mp43.get(1)).m_7993_() : ItemStack.f_41583_
						: ItemStack.f_41583_);
				// tSlotted limits a stack to one slate: once it is set, later slates are refused.
				// Example: a fresh stack with a tier 2 slate ends with tAttunementSlots 0 + 2 = 2
				// and tSlotted true.
				if (slateTier > 0 && !(attunable.m_41784_().m_128471_("tSlotted"))) {
					(entity instanceof Player _plr
							? _plr.f_36096_ instanceof Supplier _mh49 && _mh49.get() instanceof Map _mp49 ? ((Slot) _mp49.get(0)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41774_(1);
					(entity instanceof Player _plr
							? _plr.f_36096_ instanceof Supplier _mh53 && _mh53.get() instanceof Map _mp53 ? ((Slot) _mp53.get(1)).m_7993_() : ItemStack.f_41583_
							: ItemStack.f_41583_).m_41774_(1);
					attunable.m_41784_().m_128347_("tAttunementSlots", (attunable.m_41784_().m_128459_("tAttunementSlots") + slateTier));
					attunable.m_41784_().m_128379_("tSlotted", true);
					// As in the gem branch, one copy of the updated stack goes to slot 2 after
					// both inputs were reduced.
					if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current && _current.get() instanceof Map) {
						Slot _setstack59 = ((Map<Integer, Slot>) _current.get()).get(2);
						ItemStack _setstack58 = attunable.m_41777_();
						_setstack58.m_41764_(1);
						_setstack59.m_5852_(_setstack58);
						_player.f_36096_.m_38946_();
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									(net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use"))), SoundSource.BLOCKS, 0.5f,
									(float) Mth.m_216263_(RandomSource.m_216327_(), 0.5, 1));
						} else {
							_level.m_7785_(x, y, z, (net.minecraftforge.registries.ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.enchantment_table.use"))),
									SoundSource.BLOCKS, 0.5f, (float) Mth.m_216263_(RandomSource.m_216327_(), 0.5, 1), false);
						}
					}
				}
			}
		}
	}
}
