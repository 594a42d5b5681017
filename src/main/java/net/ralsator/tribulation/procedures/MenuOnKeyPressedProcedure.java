/*
 * Handles a key press whose hold time is passed in milliseconds. A hold longer than 500 ms opens a
 * class menu: the mage spells menu if the mage check passes, otherwise the hunter skills menu if
 * the hunter check passes. A shorter press flips the appraisal flag in the player's capability
 * data, syncs it, and shows the new state as a message. The menus only open for server-side
 * players, so on the client a long press does nothing.
 */
package net.ralsator.tribulation.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.ralsator.tribulation.network.TribulationModVariables;
import net.ralsator.tribulation.world.inventory.HunterSkillsMenu;
import net.ralsator.tribulation.world.inventory.MageSpellsMenu;

public class MenuOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double pressedms) {
		if (entity == null)
			return;
		// The threshold is strict, so a hold of exactly 500 ms toggles appraisal instead of
		// opening a menu.
		if (500 < pressedms) {
			// The mage check runs first, so an entity that passes both checks always gets the mage
			// menu.
			if (IsMageProcedure.execute(entity)) {
				if (entity instanceof ServerPlayer _ent) {
					// The block position is floored from the given coordinates and passed to the
					// screen call, which sends it to the client as the menu's extra data. It is
					// also written into a fresh buffer for the server-side menu, so both sides
					// build the menu from the same position.
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("MageSpells");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new MageSpellsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			} else if (IsHunterProcedure.execute(entity)) {
				if (entity instanceof ServerPlayer _ent) {
					BlockPos _bpos = BlockPos.m_274561_(x, y, z);
					NetworkHooks.openScreen(_ent, new MenuProvider() {
						@Override
						public Component m_5446_() {
							return Component.m_237113_("HunterSkills");
						}

						@Override
						public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
							return new HunterSkillsMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
						}
					}, _bpos);
				}
			}
		} else {
			// If the capability is missing, the fallback default PlayerVariables decides which
			// branch runs. The writes below then do nothing, because ifPresent skips absent
			// capabilities.
			if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).appraisal) {
				{
					boolean _setval = false;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.appraisal = _setval;
						// Syncing inside the lambda pushes the new flag to the client right after
						// it changes.
						capability.syncPlayerVariables(entity);
					});
				}
				// The message is only sent when the player's level is not client-side, so it
				// appears once rather than once per logical side.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Appraisal: Off")), (true));
			} else {
				{
					boolean _setval = true;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.appraisal = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("Appraisal: On")), (true));
			}
		}
	}
}
