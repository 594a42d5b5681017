/*
 * On the server, sets a persistent flag named tCasted plus the rounded key on the entity, for
 * example tCasted2 for key 2.0. The cast timer reads this flag each tick.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MobSpellCastProcedure {
	public static void execute(LevelAccessor world, Entity entity, double key) {
		if (entity == null)
			return;
		if (!world.m_5776_())
			entity.getPersistentData().m_128379_(("tCasted" + Math.round(key)), true);
	}
}
