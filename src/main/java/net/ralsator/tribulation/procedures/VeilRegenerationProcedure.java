/*
 * Refills veil on every living-entity tick for entities with a mist value above zero. While the
 * mage is not flying, it sets the managen base value from ascension and then adds the
 * VeilRegenerationCalcReturnProcedure rate while rounded veil is below rounded mist. A clamp
 * afterwards keeps veil no higher than mist.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;

@Mod.EventBusSubscriber
public class VeilRegenerationProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers outside the event bus; it passes no event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Every ticking living entity reaches this method, and it casts the entity to LivingEntity.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (0 < ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_()) {
			if (!IsMageFlyingProcedure.execute(entity)) {
				((LivingEntity) entity).m_21051_(TribulationModAttributes.MANAGEN.get()).m_22100_(Math.pow(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_(), 1.5));
				// The comparison uses rounded values, so veil 39.6 against mist 40 gains nothing
				// more. An overshoot such as 38 + 4 = 42 is cut back to 40 by the clamp in the
				// same tick. The clamp also runs while flying.
				if (Math.round(((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_()) < Math.round(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_()))
					((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get())
							.m_22100_(((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_() + VeilRegenerationCalcReturnProcedure.execute(entity));
			}
			// Veil never exceeds the mist capacity
			if (((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_() > ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_())
				((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22100_(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_());
		}
	}
}
