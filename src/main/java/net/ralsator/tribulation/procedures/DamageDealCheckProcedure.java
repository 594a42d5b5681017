/*
 * Decides whether entity may damage affected. It returns false for null input, for self, for
 * experience orbs, item entities and item frames, for a tamable animal owned by a living entity,
 * and for the entity's m_20201_. When is_projectile is set, it also returns false when either side
 * is the other's m_19749_ as a TraceableEntity.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;

public class DamageDealCheckProcedure {
	public static boolean execute(Entity entity, Entity affected, boolean is_projectile) {
		if (entity == null || affected == null)
			return false;
		boolean projectile_check = false;
		boolean is_exempt = false;
		if (is_projectile) {
			// This stays false when is_projectile is false, so the owner relation is ignored for
			// melee checks.
			projectile_check = ((affected instanceof TraceableEntity _datEntL0 ? _datEntL0.m_19749_() : null) == entity || (entity instanceof TraceableEntity _datEntL1 ? _datEntL1.m_19749_() : null) == affected);
		}
		// True when the affected entity must not be damaged
		is_exempt = (affected == entity || affected instanceof ExperienceOrb || (affected instanceof TamableAnimal _tamEnt2 ? (entity instanceof LivingEntity _livEnt2 && _tamEnt2.m_21830_(_livEnt2)) : false) || projectile_check
				|| affected instanceof ItemEntity || affected instanceof ItemFrame || affected == entity.m_20201_() || affected == null);
		return !is_exempt;
	}
}
