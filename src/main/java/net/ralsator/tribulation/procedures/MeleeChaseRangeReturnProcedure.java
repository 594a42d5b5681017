package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class MeleeChaseRangeReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double dist = 0;
		dist = Math.sqrt(Math.pow(((entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20185_() - entity.m_20185_()), 2) + Math.pow(((entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20186_() - entity.m_20186_()), 2)
				+ Math.pow(((entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null).m_20189_() - entity.m_20189_()), 2));
		// The comparison is strict, so a target exactly 8 blocks away gives false; offsets of (6,
		// 0, 8) give a distance of 10 and so give true.
		return dist > 8;
	}
}
