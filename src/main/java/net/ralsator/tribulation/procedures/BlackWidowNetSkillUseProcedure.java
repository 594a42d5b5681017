/*
 * Records how long the Black Widow Net skill was charged in master's "tBlackWidowNet" data, capped
 * at maxTime; for example, cacheTime 50 with maxTime 30 stores 30.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public class BlackWidowNetSkillUseProcedure {
	public static void execute(Entity master, double cacheTime, double maxTime) {
		if (master == null)
			return;
		{
			Entity _ent = master;
			CompoundTag _entityData = _ent.getPersistentData();
			_entityData.m_128347_("tBlackWidowNet", (Math.min(maxTime, cacheTime)));
		}
	}
}
