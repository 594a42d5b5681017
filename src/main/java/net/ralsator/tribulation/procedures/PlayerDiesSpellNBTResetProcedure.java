/*
 * When any living entity dies, clears the casting state of a player's four skill stacks. Forge's
 * death event reaches onEntityDeath, which hands the entity to the private execute; the public
 * execute gives other code the same reset without an event. Each skill stack is taken from the
 * player variables capability, and its tag gets tCurrentCastTime set to 0 and tCasting set to
 * false.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class PlayerDiesSpellNBTResetProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		// Guards against a null event or entity before delegating; the event itself is passed on
		// but never read.
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity());
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Non-player entities fall through with no change. If the capability is absent, orElse
		// yields a new PlayerVariables, so the writes land on an object that is not kept. Only
		// tCurrentCastTime and tCasting are touched; tCasted and tUsing keep their values.
		if (entity instanceof Player) {
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_()
					.m_128347_("tCurrentCastTime", 0);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill1).m_41784_()
					.m_128379_("tCasting", false);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_()
					.m_128347_("tCurrentCastTime", 0);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill2).m_41784_()
					.m_128379_("tCasting", false);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_()
					.m_128347_("tCurrentCastTime", 0);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill3).m_41784_()
					.m_128379_("tCasting", false);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_()
					.m_128347_("tCurrentCastTime", 0);
			((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).skill4).m_41784_()
					.m_128379_("tCasting", false);
		}
	}
}
