/*
 * Runs at the END phase of each player tick and only while exhaustionAmp is above 0, which gives a
 * staged decay. While exhaustion is above 0, the MIST base value grows each tick and exhaustion
 * drops by 1. When exhaustion runs out, exhaustionAmp drops by 1 and exhaustion is refilled based
 * on the lowered amp and ASCENSION. Each write syncs the capability right away, so later reads in
 * the same pass see the new values.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class ExhaustionOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires for both START and END phases, and filtering to END keeps this to
		// one pass per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp) > 0) {
			if (((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustion) > 0) {
				// The MIST gain is max(1, amp^1.5) / sqrt(MIST base). With amp 4 and base 4 that
				// is 8/2 = 4, so the base becomes 8. Higher bases grow more slowly.
				if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()) != null)
					((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get())
							.m_22100_(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22115_()
									+ Math.max(1, Math.pow((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp, 1.5))
											/ Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22115_()));
				{
					// This is floored at 0, so exhaustion never goes negative.
					double _setval = Math.max(0, ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustion) - 1);
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.exhaustion = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = Math.max(0, ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp) - 1);
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.exhaustionAmp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The amp read here already has the decrement from the block above applied.
					// Starting from amp 3 with ASCENSION base 4, amp becomes 2 and exhaustion
					// gains 20/2*2 = 20 ticks. When amp reaches 0, the outer check stops all
					// further changes.
					double _setval = (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustion
							+ 20 / Math.max(1, ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp))
									* Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_());
					entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.exhaustion = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
