/*
 * On every living entity's tick on the server side, an entity that IsHunterProcedure accepts, or
 * that is a HunterEntity, gets the ardor, malice and resolve grant procedures, run in that order.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.entity.HunterEntity;

@Mod.EventBusSubscriber
public class HunterBuffTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity());
	}

	/**
	 * Public entry point without an event; it makes the same checks as the tick handler.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// hunter mobs carry their malice, ardor and resolve as modifiers, players as base values
		if (!world.m_5776_() && (IsHunterProcedure.execute(entity) || entity instanceof HunterEntity)) {
			ArdorBuffGrantProcedure.execute(entity);
			MaliceBuffGrantProcedure.execute(entity);
			ResolveBuffGrantProcedure.execute(entity);
		}
	}
}
