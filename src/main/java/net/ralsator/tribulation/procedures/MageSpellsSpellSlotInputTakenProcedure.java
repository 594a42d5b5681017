/*
 * Resets a stack taken from one of four slots and clears the matching stored skill. Through
 * m_41784_ it writes tCasting false and sets tCurrentCastTime and tCurrentCastDuration to 0, then
 * sets the skill field to ItemStack.f_41583_ and syncs. Index n maps to skill n+1, so 2 clears
 * skill3.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.network.TribulationModVariables;

public class MageSpellsSpellSlotInputTakenProcedure {
	/**
	 * slot arrives as a double and is matched with ==, so only exactly 0, 1, 2 or 3 do anything. A
	 * value such as 1.5 or 4 leaves both the stack and the capability untouched.
	 */
	public static void execute(Entity entity, ItemStack itemstack, double slot) {
		if (entity == null)
			return;
		if (slot == 0) {
			// The keys are written on the passed stack before the capability change, so the stack
			// stays reset even when the entity lacks the capability and ifPresent does nothing.
			itemstack.m_41784_().m_128379_("tCasting", false);
			itemstack.m_41784_().m_128347_("tCurrentCastTime", 0);
			itemstack.m_41784_().m_128347_("tCurrentCastDuration", 0);
			{
				ItemStack _setval = ItemStack.f_41583_;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.skill1 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		} else if (slot == 1) {
			itemstack.m_41784_().m_128379_("tCasting", false);
			itemstack.m_41784_().m_128347_("tCurrentCastTime", 0);
			itemstack.m_41784_().m_128347_("tCurrentCastDuration", 0);
			{
				ItemStack _setval = ItemStack.f_41583_;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.skill2 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		} else if (slot == 2) {
			itemstack.m_41784_().m_128379_("tCasting", false);
			itemstack.m_41784_().m_128347_("tCurrentCastTime", 0);
			itemstack.m_41784_().m_128347_("tCurrentCastDuration", 0);
			{
				ItemStack _setval = ItemStack.f_41583_;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.skill3 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		} else if (slot == 3) {
			itemstack.m_41784_().m_128379_("tCasting", false);
			itemstack.m_41784_().m_128347_("tCurrentCastTime", 0);
			itemstack.m_41784_().m_128347_("tCurrentCastDuration", 0);
			{
				ItemStack _setval = ItemStack.f_41583_;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.skill4 = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
