/*
 * Runs once per player tick, in the END phase only, and counts cooldowns down: the tCloudstepCD
 * value in the entity's persistent data and the tCooldown value in the tag of each of the four
 * skill stacks skill1 to skill4, which are held in the player-variables capability. Each value
 * drops by one per tick while it is above zero, so a cooldown of N ticks ends after N ticks.
 * SkillUseProcedure writes these cooldowns, and the other procedures read them. Nothing changes
 * while world.m_5776_() is true.
 */
package net.ralsator.tribulation.procedures;



import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class SkillCooldownTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases; without this filter every
		// cooldown would drop by two per tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Public entry point for callers that have no event; it passes null for the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Count down the cooldown of every skill slot by one tick
		if (!world.m_5776_()) {
			// Cloudstep keeps its own cooldown on the entity's persistent data instead of on a
			// skill stack, so it counts down whichever slot holds it.
			if (entity.getPersistentData().m_128459_("tCloudstepCD") > 0)
				entity.getPersistentData().m_128347_("tCloudstepCD", entity.getPersistentData().m_128459_("tCloudstepCD") - 1);
			// Worked example: a tCooldown of 3 becomes 2, then 1, then 0, and it stays at 0
			// because the check then fails. A fractional value such as 1.5 becomes 0.5, then -0.5,
			// and then stops. When the capability is absent, each lookup returns a fresh
			// PlayerVariables, so no decrement is kept.
			if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128459_("tCooldown") > 0)) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_()).m_128347_("tCooldown",
						(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_().m_128459_("tCooldown"))
								- 1);
			}
			// Slots 2 to 4 repeat the slot-1 step. The four checks are independent, so every slot
			// counts down in the same tick.
			if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128459_("tCooldown") > 0)) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_()).m_128347_("tCooldown",
						(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_().m_128459_("tCooldown"))
								- 1);
			}
			if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128459_("tCooldown") > 0)) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_()).m_128347_("tCooldown",
						(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_().m_128459_("tCooldown"))
								- 1);
			}
			if ((((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128459_("tCooldown") > 0)) {
				(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_()).m_128347_("tCooldown",
						(((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_().m_128459_("tCooldown"))
								- 1);
			}
		}
	}
}
