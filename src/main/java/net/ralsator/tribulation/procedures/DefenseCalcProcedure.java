/*
 * On each LivingHurtEvent, it reduces incoming damage in two chained steps. First the amount is
 * divided by sqrt(ASCENSION) when that attribute exists and is above 0. Then the event's current
 * amount is divided by max(1, sqrt(RESOLVE)). For example, 12 damage with ASCENSION 4 becomes 6,
 * and RESOLVE 9 then brings it to 2.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;

@Mod.EventBusSubscriber
public class DefenseCalcProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingHurtEvent event) {
		if (event == null || event.getEntity() == null)
			return;
		execute(event, event.getEntity(), event.getAmount());
	}

	public static void execute(Entity entity, double damage) {
		execute(null, entity, damage);
	}

	private static void execute(@Nullable Event event, Entity entity, double damage) {
		if (entity == null)
			return;
		double damage_result = 0;
		if (entity instanceof LivingEntity) {
			if ((entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()) != null)
					&& ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() > 0) {
				// ASCENSION between 0 and 1 raises damage: a value of 0.25 has a root of 0.5,
				// which doubles the amount.
				damage_result = damage / Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_());
				((LivingHurtEvent) event).setAmount((float) damage_result);
			}
			if ((entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()) != null)
					&& ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_() > 0) {
				// This reads the amount already set by the ASCENSION step, so the two reductions
				// multiply. Because of max(1, ...), any RESOLVE of 1 or less leaves the amount
				// unchanged.
				damage_result = ((LivingHurtEvent) event).getAmount() / Math.max(1, Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_()));
				((LivingHurtEvent) event).setAmount((float) damage_result);
			}
		}
	}
}
