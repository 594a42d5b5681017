/*
 * On the server, an entity that passes IsHunterProcedure and has ARDOR of at least 10 triggers
 * Cloudstep with arguments 1 and 5. The tCloudstepCD value in its persistent data is then set to
 * 15, and while it is above zero nothing happens.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class UtilityOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if ((IsHunterProcedure.execute(entity) && ((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_() >= 10)) {
				// A missing tCloudstepCD key reads as 0, so the first use is never blocked.
				if ((entity.getPersistentData().m_128459_("tCloudstepCD")) <= 0) {
					CloudstepSkillUseProcedure.execute(world, x, y, z, entity, 1, 5);
					entity.getPersistentData().m_128347_("tCloudstepCD", 15);
				}
			}
		}
	}
}
