/*
 * On death, it clears both exhaustion and exhaustionAmp in the player-variables capability
 * whenever either one is above 0.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class ExhaustionOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// When the capability is absent, the check reads a fresh PlayerVariables, and the writes
		// below do nothing because ifPresent has no target.
		if (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustion) > 0
				|| ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp) > 0) {
			{
				double _setval = 0;
				// Each field is written in its own block and syncs on its own, so a death that
				// resets both values sends two syncs, one after each field changes.
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.exhaustion = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.exhaustionAmp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
