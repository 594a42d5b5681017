/*
 * Sends a spell cast to the cast procedure that matches the stack's item, comparing the item by
 * identity against registered spell items. This table covers eleven spells, the first match wins,
 * and an item with no match does nothing. Each procedure takes its own subset of the arguments,
 * such as the position for some spells, and the amplifier is passed through unchanged.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModItems;

public class SpellList1Procedure {
	/**
	 * Takes no target entity, unlike SpellList2Procedure, and checks only the caster for null.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, ItemStack spell, double amplifier) {
		if (caster == null)
			return;
		if (spell.m_41720_() == TribulationModItems.FIREBALL_SPELL.get()) {
			FireballSpellCastProcedure.execute(caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.THUNDERBOLT_SPELL.get()) {
			ThunderboltSpellCastProcedure.execute(world, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.GUST_SPELL.get()) {
			GustSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.TELEPORT_SPELL.get()) {
			TeleportSpellCastProcedure.execute(world, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.GALE_SPELL.get()) {
			GaleSpellCastProcedure.execute(caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.BARRIER_SPELL.get()) {
			BarrierSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.RESTORATION_SPELL.get()) {
			RestorationSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.HEATWAVE_SPELL.get()) {
			HeatwaveSpellCastProcedure.execute(caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.BLIZZARD_SPELL.get()) {
			BlizzardSpellCastProcedure.execute(caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.FORTRESS_SPELL.get()) {
			FortressSpellCastProcedure.execute(world, x, y, z, caster, amplifier);
		} else if (spell.m_41720_() == TribulationModItems.COMBUSTION_SPELL.get()) {
			// Combustion is the only branch in this table that also receives the spell stack
			// itself.
			CombustionSpellCastProcedure.execute(world, caster, spell, amplifier);
		}
	}
}
