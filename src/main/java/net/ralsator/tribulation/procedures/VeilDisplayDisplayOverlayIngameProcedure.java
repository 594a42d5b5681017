/*
 * Tells the in-game overlay whether to show: true only when the entity's mist value is above zero,
 * and false for a null entity.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class VeilDisplayDisplayOverlayIngameProcedure {
    public static boolean execute(Entity entity) {
        if (entity == null) return false;
        return ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_() > 0;
    }
}
