/*
 * Flips the showVeilAmount flag in the entity's player-variables capability and syncs it.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.tribulation.network.TribulationModVariables;

public class DebugCommandExecutedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Without the capability, a fresh PlayerVariables decides the branch, but ifPresent writes
		// nothing, so nothing changes.
		if (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).showVeilAmount) == false) {
			{
				boolean _setval = true;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showVeilAmount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				boolean _setval = false;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.showVeilAmount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
