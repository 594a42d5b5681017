/*
 * Starts a cast for one of four skill stacks by setting both tCasting and tCasted to true in its
 * tag. PlayerSpellCastTimerTickProcedure polls tCasted on each player tick and then calls
 * SpellCastTimerProcedure for that skill, while the death handler clears tCasting but not tCasted.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.tribulation.network.TribulationModVariables;

public class PlayerSpellCastProcedure {
	/**
	 * Unlike the skill-use procedure, there is no world side check here. key must equal 1, 2, 3 or
	 * 4 exactly; other values change nothing. Without the capability, orElse supplies a new
	 * PlayerVariables and the flags are not kept.
	 */
	public static void execute(Entity entity, double key) {
		if (entity == null)
			return;
		if (key == 1) {
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128379_("tCasting",
					true);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128379_("tCasted",
					true);
		} else if (key == 2) {
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128379_("tCasting",
					true);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128379_("tCasted",
					true);
		} else if (key == 3) {
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128379_("tCasting",
					true);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128379_("tCasted",
					true);
		} else if (key == 4) {
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128379_("tCasting",
					true);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128379_("tCasted",
					true);
		}
	}
}
