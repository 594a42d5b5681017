/*
 * Returns the mageFlight flag from the entity's player capability; if the capability is absent, a
 * default PlayerVariables supplies the value, and a null entity gives false.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.ralsator.tribulation.network.TribulationModVariables;

public class IsMageFlyingProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new TribulationModVariables.PlayerVariables())).mageFlight;
	}
}
