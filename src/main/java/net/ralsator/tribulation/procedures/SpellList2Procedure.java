/*
 * Second dispatch table, covering six further spells, with the same identity comparison and
 * first-match order as SpellList1Procedure. It also requires a non-null target entity, although
 * among these spells only Borealis receives it.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModItems;

public class SpellList2Procedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, Entity entity, ItemStack spell, double amplifier) {
        if (caster == null || entity == null)
            return;
        if (spell.m_41720_() == TribulationModItems.BOREALIS_SPELL.get()) {
            // Borealis is the only branch here given both the target entity and the spell stack.
            BorealisSpellCastProcedure.execute(world, caster, entity, spell, amplifier);
        } else if (spell.m_41720_() == TribulationModItems.TIME_WARP_SPELL.get()) {
            TimeWarpSpellCastProcedure.execute(world, caster, amplifier);
        } else if (spell.m_41720_() == TribulationModItems.SPARK_SHOWER_SPELL.get()) {
            SparkShowerSpellCastProcedure.execute(world, x, y, z, caster, spell, amplifier);
        } else if (spell.m_41720_() == TribulationModItems.VEIL_BEAM_SPELL.get()) {
            VeilBeamSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
        } else if (spell.m_41720_() == TribulationModItems.METEOR_SPELL.get()) {
            MeteorSpellCastProcedure.execute(world, caster, amplifier);
        } else if (spell.m_41720_() == TribulationModItems.SIEGE_SPELL.get()) {
            SiegeSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
        }
    }
}
