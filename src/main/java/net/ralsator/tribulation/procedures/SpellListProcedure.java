/*
 * Entry point for casting: runs both dispatch tables in turn with the same arguments, so a spell
 * item listed in either table gets cast; a null caster or target skips both.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SpellListProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, Entity entity, ItemStack spell, double amplifier) {
        if (caster == null || entity == null)
            return;
        SpellList1Procedure.execute(world, x, y, z, caster, spell, amplifier);
        SpellList2Procedure.execute(world, x, y, z, caster, entity, spell, amplifier);
    }
}
