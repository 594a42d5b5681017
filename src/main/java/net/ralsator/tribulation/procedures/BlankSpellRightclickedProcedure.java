/*
 * Turns a blank spell into a random item from the "tribulation:spells" tag, placed in whichever
 * hand holds an item of the same type as itemstack. It then shows particles and plays the
 * enchanting-table sound at (x, y, z). Everything runs only when world.m_5776_() is false.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class BlankSpellRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// Items are compared rather than whole stacks, so any stack of the same item in the
			// main hand matches. The main hand is tested first, so when both hands match, only the
			// main hand is replaced.
			if ((itemstack).m_41720_() == (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))).m_41720_()) {
				if (entity instanceof LivingEntity _entity) {
					// A random element of the tag is chosen; if the tag has no elements, orElseGet
					// supplies Items.f_41852_ instead.
					ItemStack _setstack = new ItemStack(ForgeRegistries.ITEMS.tags()
							.getTag(ItemTags.create(new ResourceLocation("tribulation:spells")))
							.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_)).m_41777_();
					// The new stack is forced to a count of 1, whatever the used stack held.
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					// For players, m_6596_ is also called on the inventory once the hand has been
					// replaced.
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			} else if ((itemstack).m_41720_() == (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)))
					.m_41720_()) {
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = new ItemStack(ForgeRegistries.ITEMS.tags()
							.getTag(ItemTags.create(new ResourceLocation("tribulation:spells")))
							.getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_)).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
			}
			// Twenty particles are spread by 0.25, 0.5 and 0.25 on the three axes at speed 0.1,
			// and only when world is a ServerLevel.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123767_, x, y, z, 20, 0.25, 0.5, 0.25, 0.1);
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("block.enchantment_table.use")), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
							.getValue(new ResourceLocation("block.enchantment_table.use")), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
	}
}
