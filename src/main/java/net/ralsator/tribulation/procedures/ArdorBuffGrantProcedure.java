/*
 * Grants ARDOR-scaled bonuses as transient attribute modifiers that share one fixed UUID and the
 * name ardor_buff, with ARDOR divided by a separate divisor for each attribute. When the entity's
 * persistent hunterBuffGrant flag is true, the modifier with that UUID is first removed from each
 * affected attribute, so the re-add below uses the current ARDOR value rather than an older
 * amount. Each bonus is then added only if it is not already present, so repeated calls do not
 * stack it. Movement speed and step height go to players only while they sprint, but to other
 * living entities unconditionally.
 */
package net.ralsator.tribulation.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeMod;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class ArdorBuffGrantProcedure {
	/**
	 * Expects a LivingEntity that has the ARDOR attribute. A null entity returns early, while a
	 * non-living one fails at the cast below.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The divisors applied to this value are 40 for block reach, 50 for entity reach, 200 for
		// movement speed, 75 for swim speed, and 10 each for step height, MALICE and RESOLVE. For
		// example, ARDOR 40 yields +1.0, +0.8, +0.2, about +0.53, and +4 for each of the last
		// three.
		double multiplier = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_();
		// Only a true hunterBuffGrant flag triggers the removal pass; an absent key reads as
		// false.
		if (entity.getPersistentData().m_128471_("hunterBuffGrant")) {
			// Removal is keyed on the modifier's UUID (taken via m_22209_), so the amount in the
			// temporary modifier has no effect. Each attribute is checked for presence first.
			multiplier = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_();
			if (entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21051_(ForgeMod.BLOCK_REACH.get()) != null)
				(entity instanceof LivingEntity _livEnt10 ? _livEnt10.m_21051_(ForgeMod.BLOCK_REACH.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 40, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt11 && _livEnt11.m_21051_(ForgeMod.ENTITY_REACH.get()) != null)
				(entity instanceof LivingEntity _livEnt19 ? _livEnt19.m_21051_(ForgeMod.ENTITY_REACH.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 50, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt20 && _livEnt20.m_21051_(Attributes.f_22279_) != null)
				(entity instanceof LivingEntity _livEnt28 ? _livEnt28.m_21051_(Attributes.f_22279_) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 200, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt29 && _livEnt29.m_21051_(ForgeMod.SWIM_SPEED.get()) != null)
				(entity instanceof LivingEntity _livEnt37 ? _livEnt37.m_21051_(ForgeMod.SWIM_SPEED.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 75, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt38 && _livEnt38.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) != null)
				(entity instanceof LivingEntity _livEnt46 ? _livEnt46.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt47 && _livEnt47.m_21051_(TribulationModAttributes.MALICE.get()) != null)
				(entity instanceof LivingEntity _livEnt55 ? _livEnt55.m_21051_(TribulationModAttributes.MALICE.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION).m_22209_());
			if (entity instanceof LivingEntity _livEnt56 && _livEnt56.m_21051_(TribulationModAttributes.RESOLVE.get()) != null)
				(entity instanceof LivingEntity _livEnt64 ? _livEnt64.m_21051_(TribulationModAttributes.RESOLVE.get()) : null)
						.m_22127_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION).m_22209_());
		}
		// Block reach gets ARDOR/40 only when m_22109_ reports no such modifier. The guard matters
		// because an attribute instance rejects a second modifier with the same UUID.
		if (entity instanceof LivingEntity _livEnt65 && _livEnt65.m_21051_(ForgeMod.BLOCK_REACH.get()) != null && !(entity instanceof LivingEntity _livEnt73 ? _livEnt73.m_21051_(ForgeMod.BLOCK_REACH.get()).m_22109_(
				new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 40, AttributeModifier.Operation.ADDITION)) : false)) {
			if (entity instanceof LivingEntity _livEnt77)
				_livEnt77.m_21051_(ForgeMod.BLOCK_REACH.get())
						.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 40, AttributeModifier.Operation.ADDITION));
		}
		// Entity reach uses the same guard with ARDOR/50, so ARDOR 50 adds 1.0.
		if (entity instanceof LivingEntity _livEnt78 && _livEnt78.m_21051_(ForgeMod.ENTITY_REACH.get()) != null && !(entity instanceof LivingEntity _livEnt86 ? _livEnt86.m_21051_(ForgeMod.ENTITY_REACH.get()).m_22109_(
				new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 50, AttributeModifier.Operation.ADDITION)) : false))
			(entity instanceof LivingEntity _livEnt90 ? _livEnt90.m_21051_(ForgeMod.ENTITY_REACH.get()) : null)
					.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 50, AttributeModifier.Operation.ADDITION));
		// Movement speed must exist before either branch touches it or step height.
		if (entity instanceof LivingEntity _livEnt91 && _livEnt91.m_21051_(Attributes.f_22279_) != null) {
			// Players receive the speed and step bonuses only while m_20142_ (sprinting) is true.
			// Within this method, only the hunterBuffGrant pass takes them away again.
			if (entity instanceof Player) {
				if (entity.m_20142_()) {
					if (!(entity instanceof LivingEntity _livEnt103 ? _livEnt103.m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 200, AttributeModifier.Operation.ADDITION))
							: false))
						(entity instanceof LivingEntity _livEnt115 ? _livEnt115.m_21051_(Attributes.f_22279_) : null)
								.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 200, AttributeModifier.Operation.ADDITION));
					// Step height is checked on its own because an entity can have movement speed
					// without STEP_HEIGHT_ADDITION. With ARDOR/10, ARDOR 20 adds 2.
					if (entity instanceof LivingEntity _livEnt116 && _livEnt116.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) != null && !(entity instanceof LivingEntity _livEnt124
							? _livEnt124.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION))
							: false))
						(entity instanceof LivingEntity _livEnt128 ? _livEnt128.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) : null)
								.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION));
				}
			} else {
				// Non-player living entities get ARDOR/200 speed on every call; for example, ARDOR
				// 100 adds 0.5.
				if (!(entity instanceof LivingEntity _livEnt129 ? _livEnt129.m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 200, AttributeModifier.Operation.ADDITION)) : false))
					(entity instanceof LivingEntity _livEnt141 ? _livEnt141.m_21051_(Attributes.f_22279_) : null)
							.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 200, AttributeModifier.Operation.ADDITION));
				// Gives the same step-height bonus as the sprinting-player branch, but without the
				// sprint condition.
				if (entity instanceof LivingEntity _livEnt142 && _livEnt142.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) != null && !(entity instanceof LivingEntity _livEnt150
						? _livEnt150.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()).m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION))
						: false))
					(entity instanceof LivingEntity _livEnt154 ? _livEnt154.m_21051_(ForgeMod.STEP_HEIGHT_ADDITION.get()) : null)
							.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION));
			}
		}
		// Swim speed gets ARDOR/75, so ARDOR 75 adds exactly 1.0.
		if (entity instanceof LivingEntity _livEnt155 && _livEnt155.m_21051_(ForgeMod.SWIM_SPEED.get()) != null && !(entity instanceof LivingEntity _livEnt163 ? _livEnt163.m_21051_(ForgeMod.SWIM_SPEED.get())
				.m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 75, AttributeModifier.Operation.ADDITION)) : false))
			(entity instanceof LivingEntity _livEnt167 ? _livEnt167.m_21051_(ForgeMod.SWIM_SPEED.get()) : null)
					.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 75, AttributeModifier.Operation.ADDITION));
		// MALICE gains ARDOR/10 under the same presence guard; for example, ARDOR 30 adds 3.
		if (entity instanceof LivingEntity _livEnt168 && _livEnt168.m_21051_(TribulationModAttributes.MALICE.get()) != null && !(entity instanceof LivingEntity _livEnt176 ? _livEnt176
				.m_21051_(TribulationModAttributes.MALICE.get())
				.m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION)) : false))
			(entity instanceof LivingEntity _livEnt180 ? _livEnt180.m_21051_(TribulationModAttributes.MALICE.get()) : null)
					.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION));
		// RESOLVE mirrors the MALICE step, including its divisor of 10.
		if (entity instanceof LivingEntity _livEnt181 && _livEnt181.m_21051_(TribulationModAttributes.RESOLVE.get()) != null && !(entity instanceof LivingEntity _livEnt189 ? _livEnt189
				.m_21051_(TribulationModAttributes.RESOLVE.get())
				.m_22109_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION)) : false))
			(entity instanceof LivingEntity _livEnt193 ? _livEnt193.m_21051_(TribulationModAttributes.RESOLVE.get()) : null)
					.m_22125_(new AttributeModifier(UUID.fromString("67207c28-c3db-441a-bdc6-bed4abcfc2fa"), "ardor_buff", multiplier / 10, AttributeModifier.Operation.ADDITION));
	}
}
