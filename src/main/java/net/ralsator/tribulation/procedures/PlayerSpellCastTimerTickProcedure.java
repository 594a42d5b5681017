/*
 * Runs the cast timing on each player tick. At the end of each tick it looks at the four skill
 * stacks, and for each one whose tag has tCasted true it calls SpellCastTimerProcedure with the
 * player's level and position. PlayerSpellCastProcedure is what sets tCasted, so a skill enters
 * this loop only after a cast has begun.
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
public class PlayerSpellCastTimerTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases; filtering on END keeps the body
		// to one run per tick.
		if (event.phase == TickEvent.Phase.END) {
			// The player is passed as the entity. Its position is read once here, and the same x,
			// y, z go to every skill call in this tick.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Lets other code run the same check without an event; the private execute never reads the
	 * event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The four skills are tested one by one, in order 1 to 4, so several casting skills can
		// each get one timer call in the same tick. The player is passed twice, together with the
		// skill stack and true.
		if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1.m_41784_().m_128471_("tCasted")) {
			SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1,
					true);
		}
		if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2.m_41784_().m_128471_("tCasted")) {
			SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2,
					true);
		}
		if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3.m_41784_().m_128471_("tCasted")) {
			SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3,
					true);
		}
		if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4.m_41784_().m_128471_("tCasted")) {
			SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, (entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4,
					true);
		}
	}
}
