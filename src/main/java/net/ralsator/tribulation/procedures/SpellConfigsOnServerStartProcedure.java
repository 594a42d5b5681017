/*
 * On each ServerStartingEvent, passes fixed settings for seventeen spell items to
 * SpellConstructorProcedure and for five skill items to SkillConstructorProcedure. Each item is
 * identified by a fresh ItemStack. All tick values here are game ticks, 20 to a second.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModItems;

@Mod.EventBusSubscriber
public class SpellConfigsOnServerStartProcedure {
	@SubscribeEvent
	public static void onServerStarting(ServerStartingEvent event) {
		execute(event);
	}

	/**
	 * Public entry point without an event; it runs the same calls.
	 */
	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		// spells: (spell, held, cast time in ticks, veil cost per cast; held spells pay it each tick they fire)
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.FIREBALL_SPELL.get()), false, 10, 25);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.THUNDERBOLT_SPELL.get()), false, 20, 40);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.GUST_SPELL.get()), false, 5, 15);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.TELEPORT_SPELL.get()), false, 10, 30);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.GALE_SPELL.get()), false, 15, 30);
		// Restoration is held, so it pays 3 veil on each tick it fires; 20 firing ticks cost 60.
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.RESTORATION_SPELL.get()), true, 20, 3);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.BARRIER_SPELL.get()), false, 20, 50);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.HEATWAVE_SPELL.get()), false, 20, 45);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.BLIZZARD_SPELL.get()), false, 30, 60);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.FORTRESS_SPELL.get()), false, 30, 60);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.COMBUSTION_SPELL.get()), true, 20, 3);
		// Borealis and Spark Shower are the cheapest held spells, at 2 per firing tick.
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.BOREALIS_SPELL.get()), true, 15, 2);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.TIME_WARP_SPELL.get()), true, 40, 5);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.SPARK_SHOWER_SPELL.get()), true, 20, 2);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.VEIL_BEAM_SPELL.get()), false, 30, 80);
		// Meteor is the slowest and most expensive spell: 60 ticks, which is 3 seconds, and 150
		// veil.
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.METEOR_SPELL.get()), false, 60, 150);
		SpellConstructorProcedure.execute(new ItemStack(TribulationModItems.SIEGE_SPELL.get()), false, 30, 60);
		// skills: (skill, cooldown in ticks, max charge in ticks)
		SkillConstructorProcedure.execute(new ItemStack(TribulationModItems.CUTTING_WIND_SKILL.get()), 60, 20);
		// Black Widow Net has a 200-tick cooldown (10 seconds) and up to 40 ticks of charge. The
		// speed formula in BlackWidowNetSkillTickProcedure stops growing once the stored value
		// reaches 20.
		SkillConstructorProcedure.execute(new ItemStack(TribulationModItems.BLACK_WIDOW_NET_SKILL.get()), 200, 40);
		SkillConstructorProcedure.execute(new ItemStack(TribulationModItems.CLOUDSTEP_SKILL.get()), 40, 10);
		SkillConstructorProcedure.execute(new ItemStack(TribulationModItems.MOUNTAIN_SLICE_SKILL.get()), 160, 40);
		SkillConstructorProcedure.execute(new ItemStack(TribulationModItems.DESCENDING_STAR_SKILL.get()), 300, 30);
	}
}
