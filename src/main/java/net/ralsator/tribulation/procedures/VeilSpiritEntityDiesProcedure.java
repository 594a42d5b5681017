/*
 * Rewards whoever killed a veil spirit, on the server side only.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class VeilSpiritEntityDiesProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (!world.m_5776_()) {
			if (!IsHunterProcedure.execute(sourceentity)) {
				// A non-hunter gains one ascension level only when the dead entity has the
				// tSorrowseer flag and the killer's ascension base value is exactly 0.
				if (entity.getPersistentData().m_128471_("tSorrowseer") && ((LivingEntity) sourceentity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_() == 0) {
					MageAscensionIncreaseProcedure.execute(sourceentity, 1);
				}
			}
			// This check is independent of the one above, so a mage killer can receive both
			// rewards. Each kill raises the mist base value by 10.
			if (IsMageProcedure.execute(sourceentity)) {
				((LivingEntity) sourceentity).m_21051_(TribulationModAttributes.MIST.get()).m_22100_(((LivingEntity) sourceentity).m_21051_(TribulationModAttributes.MIST.get()).m_22115_() + 10);
			}
		}
	}
}
