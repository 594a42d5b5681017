/*
 * Keeps four menu slots and a player's four stored skill stacks (skill1 to skill4) in step, in two
 * phases per call. In the first phase, each slot index from 0 to 3 is checked. If that slot's
 * stack has an m_41720_ that differs from both the fallback ItemStack.f_41583_ and the matching
 * stored skill, the stack is written into that skill field and synced. In the second phase, every
 * stored skill is written back into its slot, so the capability, not the menu, decides what each
 * slot ends up holding. MageSpellsSpellSlotInputTakenProcedure sets a skill field to
 * ItemStack.f_41583_, and this pass then writes that value back into the slot.
 */
package net.ralsator.tribulation.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.network.TribulationModVariables;

public class MageSpellsOpenTickProcedure {
	/**
	 * The player's f_36096_ must be a Supplier whose get() returns a Map with a Slot under each
	 * Integer key 0 to 3. A missing key gives null, so the following m_7993_ or m_5852_ call
	 * throws, and a value that is not a Slot fails the cast.
	 */
	public static void execute(Entity entity) {
		// For a non-Player, or for a menu that is not a Supplier of a Map, every slot read falls
		// back to ItemStack.f_41583_, so each store test compares m_41720_ of that same stack with
		// itself, and the mirror blocks are skipped.
		if (entity == null)
			return;
		// Store a newly placed spell item into the matching skill slot
		if ((entity instanceof Player _player
				&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
						? ((Slot) slots.get(0)).m_7993_()
						: ItemStack.f_41583_)
				.m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _player
						&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
								? ((Slot) slots.get(0)).m_7993_()
								: ItemStack.f_41583_)
						.m_41720_() != entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new TribulationModVariables.PlayerVariables()).skill1.m_41720_()) {
			// This block runs only when slot 0's m_41720_ differs, by reference, from both the
			// fallback's and stored skill1's. Without the capability, the comparison is made
			// against a fresh PlayerVariables. _setval is the slot's own stack object, read again
			// here.
			ItemStack _setval = (entity instanceof Player _player
					&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
							? ((Slot) slots.get(0)).m_7993_()
							: ItemStack.f_41583_);
			// ifPresent makes this a no-op for an entity without the capability, even though the
			// test above passed against the default.
			entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.skill1 = _setval;
						// Each changed slot triggers its own sync, so one call can send up to
						// four.
						capability.syncPlayerVariables(entity);
					});
		}
		// Same pattern for the next slot: index n maps to skill n+1, so slot 1 feeds skill2 and
		// slot 3 feeds skill4.
		if ((entity instanceof Player _player
				&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
						? ((Slot) slots.get(1)).m_7993_()
						: ItemStack.f_41583_)
				.m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _player
						&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
								? ((Slot) slots.get(1)).m_7993_()
								: ItemStack.f_41583_)
						.m_41720_() != entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new TribulationModVariables.PlayerVariables()).skill2.m_41720_()) {
			ItemStack _setval = (entity instanceof Player _player
					&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
							? ((Slot) slots.get(1)).m_7993_()
							: ItemStack.f_41583_);
			entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.skill2 = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		if ((entity instanceof Player _player
				&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
						? ((Slot) slots.get(2)).m_7993_()
						: ItemStack.f_41583_)
				.m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _player
						&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
								? ((Slot) slots.get(2)).m_7993_()
								: ItemStack.f_41583_)
						.m_41720_() != entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new TribulationModVariables.PlayerVariables()).skill3.m_41720_()) {
			ItemStack _setval = (entity instanceof Player _player
					&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
							? ((Slot) slots.get(2)).m_7993_()
							: ItemStack.f_41583_);
			entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.skill3 = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		if ((entity instanceof Player _player
				&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
						? ((Slot) slots.get(3)).m_7993_()
						: ItemStack.f_41583_)
				.m_41720_() != ItemStack.f_41583_.m_41720_()
				&& (entity instanceof Player _player
						&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
								? ((Slot) slots.get(3)).m_7993_()
								: ItemStack.f_41583_)
						.m_41720_() != entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new TribulationModVariables.PlayerVariables()).skill4.m_41720_()) {
			ItemStack _setval = (entity instanceof Player _player
					&& _player.f_36096_ instanceof Supplier supplier && supplier.get() instanceof Map slots
							? ((Slot) slots.get(3)).m_7993_()
							: ItemStack.f_41583_);
			entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.skill4 = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		// Mirror the stored skills back into the menu slots
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			// This runs on every call, whether or not a store block fired. If nothing new was put
			// in slot 0, the stored skill1 still overwrites it, and once the other procedure has
			// set skill1 to ItemStack.f_41583_, that is what lands here.
			ItemStack _setstack = entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables()).skill1.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(0)).m_5852_(_setstack);
			// m_38946_ is called on the menu after each of the four slot writes rather than once
			// at the end.
			_player.f_36096_.m_38946_();
		}
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables()).skill2.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(1)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables()).skill3.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(2)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
		if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots) {
			ItemStack _setstack = entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new TribulationModVariables.PlayerVariables()).skill4.m_41777_();
			_setstack.m_41764_(1);
			((Slot) _slots.get(3)).m_5852_(_setstack);
			_player.f_36096_.m_38946_();
		}
	}
}
