/*
 * Removes the hit entity when its type is in the tribulation:projectile tag, unless its owner is
 * the given source entity. Removal happens only off the client, and entities without the tag are
 * left untouched.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TraceableEntity;

public class TribulationProjectileDespawnProcedure {
	public static void execute(Entity entity, Entity hit) {
		if (entity == null || hit == null)
			return;
		boolean skip = false;
		skip = false;
		if (hit.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("tribulation:projectile")))) {
			// projectiles owned by the source itself are kept
			if (entity == ((hit instanceof TraceableEntity _tgtProj21 ? _tgtProj21.m_19749_() : null))) {
				skip = true;
			}
			if (skip == false) {
				if (!hit.m_9236_().m_5776_()) {
					hit.m_146870_();
				}
			}
		}
	}
}
