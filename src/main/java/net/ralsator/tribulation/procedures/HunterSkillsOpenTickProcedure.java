/*
 * Keeps four GUI slots and the four stored skills (skill1 to skill4 in the player capability) in
 * step. When the player's f_36096_ is a Supplier whose result is a Map of Slot objects, keys 0 to
 * 3 are read first. A slot whose stack's m_41720_ differs both from that of ItemStack.f_41583_ and
 * from that of the stored skill is saved into that skill and synced. Afterwards each stored skill
 * is written back into its slot. The save phase must run before the write-back, or a newly placed
 * stack would be replaced by the old skill before it could be saved.
 */
package net.ralsator.tribulation.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.network.TribulationModVariables;

public class HunterSkillsOpenTickProcedure {
	/**
	 * Once a slot's m_41720_ matches its stored skill, later calls leave the capability untouched,
	 * but the write-back and m_38946_ still run on every call.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-Player entity, or one whose f_36096_ is not a Supplier of a Map, the ternary
		// falls back to ItemStack.f_41583_, whose m_41720_ equals itself, so this test fails and
		// nothing is saved.
		if ((((entity instanceof Player _plr0 && _plr0.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots)
						? ((Slot) _slots.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()) {
			// The m_41720_ results are compared by reference; when the capability is absent, the
			// orElse default PlayerVariables supplies the skill1 compared against.
			if ((((entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots)
							? ((Slot) _slots.get(0)).m_7993_()
							: ItemStack.f_41583_)).m_41720_() != (entity
									.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new TribulationModVariables.PlayerVariables())).skill1.m_41720_()) {
				{
					// The stack object taken from the slot is what gets stored; if the capability
					// is missing, ifPresent skips both the assignment and the sync.
					final ItemStack _setval = (entity instanceof Player _plr2 && _plr2.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots)
									? ((Slot) _slots.get(0)).m_7993_()
									: ItemStack.f_41583_;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.skill1 = _setval;
								// The sync runs once per changed skill, so one call can sync up to
								// four times.
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
		// Same check and save as for key 0, here for key 1 and skill2.
		if ((((entity instanceof Player _plr3 && _plr3.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots)
						? ((Slot) _slots.get(1)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()) {
			if ((((entity instanceof Player _plr4 && _plr4.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots)
							? ((Slot) _slots.get(1)).m_7993_()
							: ItemStack.f_41583_)).m_41720_() != (entity
									.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new TribulationModVariables.PlayerVariables())).skill2.m_41720_()) {
				{
					final ItemStack _setval = (entity instanceof Player _plr5 && _plr5.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots)
									? ((Slot) _slots.get(1)).m_7993_()
									: ItemStack.f_41583_;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.skill2 = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
		// Same check and save for key 2 and skill3.
		if ((((entity instanceof Player _plr6 && _plr6.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots)
						? ((Slot) _slots.get(2)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()) {
			if ((((entity instanceof Player _plr7 && _plr7.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots)
							? ((Slot) _slots.get(2)).m_7993_()
							: ItemStack.f_41583_)).m_41720_() != (entity
									.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new TribulationModVariables.PlayerVariables())).skill3.m_41720_()) {
				{
					final ItemStack _setval = (entity instanceof Player _plr8 && _plr8.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots)
									? ((Slot) _slots.get(2)).m_7993_()
									: ItemStack.f_41583_;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.skill3 = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
		// Same check and save for key 3 and skill4.
		if ((((entity instanceof Player _plr9 && _plr9.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots)
						? ((Slot) _slots.get(3)).m_7993_()
						: ItemStack.f_41583_)).m_41720_() != ItemStack.f_41583_.m_41720_()) {
			if ((((entity instanceof Player _plr10 && _plr10.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots)
							? ((Slot) _slots.get(3)).m_7993_()
							: ItemStack.f_41583_)).m_41720_() != (entity
									.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new TribulationModVariables.PlayerVariables())).skill4.m_41720_()) {
				{
					final ItemStack _setval = (entity instanceof Player _plr11 && _plr11.f_36096_ instanceof Supplier _current
							&& _current.get() instanceof Map _slots)
									? ((Slot) _slots.get(3)).m_7993_()
									: ItemStack.f_41583_;
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.skill4 = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
		// Write-back for key 0: the stack from skill1.m_41777_() gets m_41764_(1), m_5852_ puts it
		// in slot 0, then m_38946_ is called on f_36096_; with no capability a default
		// PlayerVariables' skill1 is written.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables())).skill1.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(0)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
		// Same write-back for key 1 from skill2.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables())).skill2.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(1)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
		// Same write-back for key 2 from skill3.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables())).skill3.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(2)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
		// Same write-back for key 3 from skill4.
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables())).skill4.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(3)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
	}
}
