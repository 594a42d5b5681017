/*
 * Formats the veil readout as the veil base value over the mist value, each rounded to a whole
 * number; 12.6 and 40 give "13/40".
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class VeilDisplayVeilAmountReturnProcedure {
    public static String execute(Entity entity) {
        if (entity == null) return "";
        return Math.round(((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_()) + "/"
                + Math.round(((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_());
    }
}
