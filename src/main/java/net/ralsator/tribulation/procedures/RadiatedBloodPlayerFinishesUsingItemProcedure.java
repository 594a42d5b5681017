/*
 * Applies three mob effects to a living entity, each for 200 ticks at amplifier 1, then raises its
 * RESOLVE attribute by one while it is below 10.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class RadiatedBloodPlayerFinishesUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each effect is applied only when the entity is living and its level's m_5776_() returns
		// false.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 200, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, 200, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1));
		// Casts without an instanceof check, so the entity must be a LivingEntity with a RESOLVE
		// instance. A value of 9 becomes 10; at 10 or above nothing changes, while 9.5 would
		// become 10.5.
		if (10 > ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22115_()) {
			((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get())
					.m_22100_(((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22115_() + 1);
		}
	}
}
