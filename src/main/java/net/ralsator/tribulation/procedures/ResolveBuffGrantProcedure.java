/*
 * Turns an entity's RESOLVE value into flat bonuses on three vanilla attributes and on MALICE and
 * ARDOR. Every bonus uses one shared UUID named resolve_buff. RESOLVE is read once, and each
 * target gets its own share: one third, one thirtieth, one two-hundredth, and one tenth each for
 * MALICE and ARDOR. When hunterBuffGrant is set, each target first has m_22127_ called with that
 * UUID. The guarded add steps then run whether or not the flag is set.
 */
package net.ralsator.tribulation.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class ResolveBuffGrantProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double buff = 0;
		// Casts without a type check, so the entity must be a LivingEntity with a RESOLVE
		// instance, even though the later blocks test instanceof. Worked example: RESOLVE 6 gives
		// 2, 0.2, 0.03, 0.6 and 0.6 for the five targets.
		buff = 1 * ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_();
		// The flag is only read here and never cleared, so while it stays true every call repeats
		// the m_22127_ step on all five targets.
		if (entity.getPersistentData().m_128471_("hunterBuffGrant")) {
			// Each target is skipped when the entity has no instance of that attribute; the
			// modifier built here only supplies its UUID through m_22209_.
			if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22284_) : null) != null)
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22284_) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 3), AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22285_) : null) != null)
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22285_) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 30), AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22278_) : null) != null)
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22278_) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 200), AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.MALICE.get()) : null) != null)
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.MALICE.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.ARDOR.get()) : null) != null)
				(entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.ARDOR.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION).m_22209_());
		}
		// Adds through m_22125_ only when m_22109_ returns false for a modifier with the shared
		// UUID and the current amount. All five use ADDITION, so the amount adds straight onto the
		// attribute's base before any multiplier applies.
		if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22284_) : null) != null) {
			if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22284_) : null)
					.m_22109_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 3), AttributeModifier.Operation.ADDITION)))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22284_) : null).m_22125_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 3), AttributeModifier.Operation.ADDITION));
			}
		}
		// Second target takes buff / 30; RESOLVE 15 gives 0.5.
		if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22285_) : null) != null) {
			if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22285_) : null)
					.m_22109_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 30), AttributeModifier.Operation.ADDITION)))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22285_) : null).m_22125_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 30), AttributeModifier.Operation.ADDITION));
			}
		}
		// buff / 200 is the smallest share: RESOLVE 10 gives 0.05, and RESOLVE 0 gives a modifier
		// of amount 0.
		if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22278_) : null) != null) {
			if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(Attributes.f_22278_) : null)
					.m_22109_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 200), AttributeModifier.Operation.ADDITION)))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(Attributes.f_22278_) : null)
						.m_22125_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 200), AttributeModifier.Operation.ADDITION));
			}
		}
		// MALICE and ARDOR both take buff / 10, so RESOLVE 7 gives 0.7 to each.
		if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(TribulationModAttributes.MALICE.get()) : null) != null) {
			if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.MALICE.get()) : null)
					.m_22109_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION)))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(TribulationModAttributes.MALICE.get()) : null)
						.m_22125_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION));
			}
		}
		// Last target, with the same guarded add and the same divisor as MALICE.
		if (entity instanceof LivingEntity && (entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(TribulationModAttributes.ARDOR.get()) : null) != null) {
			if (!((entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_21051_(TribulationModAttributes.ARDOR.get()) : null)
					.m_22109_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION)))) {
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21051_(TribulationModAttributes.ARDOR.get()) : null)
						.m_22125_(new AttributeModifier(UUID.fromString("8ce16ffd-841d-42e8-b202-33ecdc7fc42a"), "resolve_buff", (buff / 10), AttributeModifier.Operation.ADDITION));
			}
		}
	}
}
