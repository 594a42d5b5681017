/*
 * Handles the release of skill key 1 to 4. It clears tUsing on that slot's stack and fires the
 * stack through SkillUseProcedure with the charge held in the entity's tSkillCharge, using the
 * entity as both target and hunter. If no slot still has tUsing set afterwards, it clears
 * tSkillUse and sets tSkillCharge to 0, which stops SkillUseTimerTickProcedure from counting.
 * Nothing happens while world.m_5776_() is true.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.network.TribulationModVariables;

public class SkillUseTimerResetOnKeyReleasedProcedure {
	/**
	 * key is compared exactly with 1 to 4; any other value skips straight to the reset check.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double key) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// tUsing is cleared first so that the check at the end sees this slot as released.
			if (key == 1) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_()).m_128379_("tUsing",
						(false));
				// tSkillCharge is read here, before the reset at the end sets it to 0; reversing
				// that order would always fire with a charge of 0.
				SkillUseProcedure.execute(world, x, y, z, entity, entity, (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1)),
						(entity.getPersistentData().m_128459_("tSkillCharge")));
			} else if (key == 2) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_()).m_128379_("tUsing",
						(false));
				// Slots 2 to 4 follow the same clear-then-fire steps as slot 1.
				SkillUseProcedure.execute(world, x, y, z, entity, entity, (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2)),
						(entity.getPersistentData().m_128459_("tSkillCharge")));
			} else if (key == 3) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_()).m_128379_("tUsing",
						(false));
				SkillUseProcedure.execute(world, x, y, z, entity, entity, (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3)),
						(entity.getPersistentData().m_128459_("tSkillCharge")));
			} else if (key == 4) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_()).m_128379_("tUsing",
						(false));
				SkillUseProcedure.execute(world, x, y, z, entity, entity, (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4)),
						(entity.getPersistentData().m_128459_("tSkillCharge")));
			}
			// Reset the charge once no skill slot is in use anymore
			if (!(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128471_("tUsing"))
					&& !(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128471_("tUsing"))
					&& !(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128471_("tUsing"))
					&& !(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128471_("tUsing"))) {
				(entity.getPersistentData()).m_128379_("tSkillUse", (false));
				(entity.getPersistentData()).m_128347_("tSkillCharge", 0);
			}
		}
	}
}
