/*
 * Gives the entity five status effects, each lasting 600 ticks (30 seconds) at amplifier 1, then
 * raises MALICE, ARDOR and RESOLVE by 1 each while all three are below 10. The effects are applied
 * on the server only, but the attribute step has no side check.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class SpiritFleshPlayerFinishesUsingItemProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each effect has its own guard; a non-living entity or a client-side call gets none of
		// them. Amplifier 1 means effect level II.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 600, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 600, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 600, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 600, 1));
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 600, 1));
		// All three stats must be below 10, so they rise together: 9/9/9 becomes 10/10/10 and then
		// stops. One stat already at 10 blocks the other two, so 10/4/4 stays the same.
		if (((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() < 10 && ((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22115_() < 10
				&& ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22115_() < 10) {
			((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22100_((((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_() + 1));
			((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22100_((((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22115_() + 1));
			((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22100_((((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22115_() + 1));
		}
	}
}
