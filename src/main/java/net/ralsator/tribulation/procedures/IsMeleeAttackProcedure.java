/*
 * Treats a hit as melee when the damage source carries the tribulation:is_melee tag and the
 * immediate and source entities are the same object, so a hit whose two entities differ gives
 * false even with the tag; any null argument gives false.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class IsMeleeAttackProcedure {
	public static boolean execute(DamageSource damagesource, Entity immediatesourceentity, Entity sourceentity) {
		if (damagesource == null || immediatesourceentity == null || sourceentity == null)
			return false;
		return damagesource.m_269533_(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("tribulation:is_melee"))) && (immediatesourceentity == sourceentity);
	}
}
