/*
 * Checks mage spells through the host: binding in the Mage Spells menu, cast time, veil cost, held
 * spells, sneaking variants, exhaustion, tooltips and the per-spell JSON config files. bind sets
 * Dev's ascension, mist and veil and puts a spell on skill key 1. cast holds that key for a given
 * number of ticks and returns the output. Tests that write config files do so before Host.boot(),
 * whose tooltips then show the edits, and they delete the files in finally blocks.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;
import net.minecraftforge.fml.loading.FMLPaths;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.network.TribulationModVariables;
import org.junit.jupiter.api.Test;
import standin.Host;

class SpellTest extends HostTest {
	// a mage (ascension 2, mist and veil 2000) binds the spell to skill key 1 through the Mage Spells menu
	private void bind(String spell, String mist) {
		// The same mist text is used for veil, so veil starts full.
		run("/tribulation_setstat ascension Dev 2", "/tribulation_setstat mist Dev " + mist, "/tribulation_setstat veil Dev " + mist,
				"key menu down", "wait 600", "key menu up", "tick 1", "slot 0 " + spell + "_spell", "tick 1", "close");
	}

	private String cast(int hold) {
		return run("key skill_1 down", "tick " + hold, "key skill_1 up", "tick 1");
	}

	/**
	 * Counts lines, not matches, which works because status lists one entity per line.
	 */
	private static long count(String out, String what) {
		return out.lines().filter(l -> l.contains(what)).count();
	}

	@Test
	void aCastThroughTheKeysShowsTheCastBarCostsVeilAndFires() {
		bind("fireball", "2000");
		// 12 ticks pass the fireball's 0.5s cast time of 10 ticks.
		String out = cast(12);
		assertTrue(out.contains("[actionbar] §c[Fireball Spell]") && out.contains("[actionbar] §a[Fireball Spell]"));
		assertEquals(1975, value(TribulationModAttributes.VEIL)); // cost 25, veil was full so nothing regenerated
		assertEquals(2, count(run("status"), "[entity] minecraft:small_fireball")); // ascension 2 x amplifier 1
	}

	@Test
	void releasingBeforeTheCastTimeCastsNothing() {
		bind("fireball", "2000");
		// 5 ticks are short of the 10-tick cast time, so nothing is spent, nothing spawns and
		// tCurrentCastTime returns to 0.
		cast(5);
		assertEquals(2000, value(TribulationModAttributes.VEIL));
		assertEquals(0, count(run("status"), "[entity]"));
		assertEquals(0, vars().skill1.m_41783_().m_128459_("tCurrentCastTime"));
	}

	@Test
	void aHeldSpellKeepsFiringWhileHeld() {
		bind("borealis", "2000");
		// Faces straight up. Borealis casts in 0.75s, which is 15 ticks, so nothing has fired by
		// tick 29.
		run("look 0 -90", "key skill_1 down", "tick 29");
		assertEquals(0, count(run("status"), "[entity] tribulation:borealis")); // held spells fire from twice the cast time
		run("tick 20");
		assertEquals(4, count(run("status"), "[entity] tribulation:borealis")); // at 30, 35, 40 and 45 ticks, key still down
		// Each fire costs 2 veil, so four fires take more than the cost of three.
		assertTrue(value(TribulationModAttributes.VEIL) < 2000 - 3 * 2);
		run("key skill_1 up");
	}

	@Test
	void sneakingTurnsHeldTimeWarpBackAndKeepsGustFromPushing() throws Exception {
		bind("time_warp", "2000");
		run("sneak on", "key skill_1 down", "tick 85");
		long before = host.server.m_129783_().m_8044_();
		run("tick 2");
		assertEquals(before - 2 * 9, host.server.m_129783_().m_8044_()); // each tick: 1 passes, 5 x ascension warped back
		run("sneak off", "tick 2", "key skill_1 up");
		// Without sneaking, time moves ahead 11 per tick: 1 that passes plus 10 warped forward.
		assertEquals(before - 2 * 9 + 2 * 11, host.server.m_129783_().m_8044_());
		host = Host.boot();
		bind("gust", "2000");
		run("sneak on", "tp 0 70 0");
		cast(7);
		run("tick 2");
		// While sneaking, gust leaves Dev's z at 0.
		assertEquals(0, dev().m_20189_(), 1e-9);
	}

	@Test
	void blizzardFreezesTheWaterItFliesInto() {
		bind("blizzard", "2000");
		// Dev stands in the water at 0 64 0 looking straight down, so the blizzard flies into it.
		run("place water 0 64 0", "tp 0.5 64 0.5", "look 0 90");
		cast(32);
		assertTrue(run("tick 1", "status").contains("[block] minecraft:frosted_ice at 0 64 0"));
	}

	@Test
	void tooLittleVeilGivesTheNoVeilMessageAndNoCast() {
		// Veil 20 is below the fireball's cost of 25, so no veil is spent and no exhaustion is
		// added.
		bind("fireball", "20");
		String out = cast(12);
		assertTrue(out.contains("[actionbar] §cNot enough veil!"));
		assertEquals(20, value(TribulationModAttributes.VEIL));
		assertEquals(0, count(run("status"), "[entity]"));
		assertEquals(0, vars().exhaustionAmp);
		assertFalse(vars().skill1.m_41783_().m_128471_("tCasting"));
	}

	@Test
	void castsRaiseExhaustionWhichRaisesMistAndDeathResetsIt() {
		bind("fireball", "2000");
		cast(12);
		// Worked out: 25^1.25 = 55.90, times 2 is 111.8, and divided by cbrt 2000 = 12.60 it gives
		// about 8.87.
		assertEquals(Math.pow(25, 1.25) * 2 / Math.cbrt(2000), vars().exhaustionAmp, 1e-9);
		run("tick 20");
		assertTrue(vars().exhaustion > 0);
		// 20 ticks later the amplifier has fallen below 8, and mist has grown past 2000.
		assertTrue(vars().exhaustionAmp < 8);
		assertTrue(value(TribulationModAttributes.MIST) > 2000);
		// The 1000 damage kills Dev, and the death clears both exhaustion values.
		run("hurt 1000", "tick 1");
		assertEquals(0, vars().exhaustion);
		assertEquals(0, vars().exhaustionAmp);
	}

	@Test
	void theTooltipShowsTheSpellsConfig() {
		// Cast is shown as castTime / 20 seconds, as the config test confirms with castTime 4
		// shown as 0.2s.
		assertTrue(run("give borealis_spell", "tooltip").contains("[tooltip] Cast: 0.75s\n[tooltip] Veil: 2\n[tooltip] Type: Constant"));
		assertTrue(run("give fireball_spell", "tooltip").contains("[tooltip] Cast: 0.5s\n[tooltip] Veil: 25\n[tooltip] Type: Single"));
	}

	@Test
	void anEditedConfigWithUpdateFalseIsKeptAndUsed() throws Exception {
		File dir = new File(FMLPaths.GAMEDIR.get() + TribulationModVariables.spellConfigPath);
		File fireball = new File(dir, "tribulation_fireball_spell.json"), gust = new File(dir, "tribulation_gust_spell.json");
		// 17 files, one for each of the 17 spells in everySpellDoesItsOwnEffect.
		assertEquals(17, dir.list().length);
		try {
			// update false keeps the edited fireball. Gust's file has update true, so it shows its
			// defaults of 0.25s, 15 veil and Single instead.
			Files.writeString(fireball.toPath(), "{\"attributes\": {\"manaCost\": 7, \"castTime\": 4, \"held\": false, \"amplifier\": 2}, \"update\": false}");
			Files.writeString(gust.toPath(), "{\"attributes\": {\"manaCost\": 7, \"castTime\": 4, \"held\": true, \"amplifier\": 2}, \"update\": true}");
			host = Host.boot(); // the next server start
			assertTrue(run("give fireball_spell", "tooltip").contains("[tooltip] Cast: 0.2s\n[tooltip] Veil: 7\n"));
			assertTrue(run("give gust_spell", "tooltip").contains("[tooltip] Cast: 0.25s\n[tooltip] Veil: 15\n[tooltip] Type: Single"));
			bind("fireball", "2000");
			// 5 ticks pass the edited castTime of 4, and cost 7 leaves 1993.
			cast(5);
			assertEquals(1993, value(TribulationModAttributes.VEIL));
			assertEquals(4, count(run("status"), "[entity] minecraft:small_fireball")); // ascension 2 x amplifier 2
		} finally {
			// Removes the edited files so that no other test boots with them.
			fireball.delete();
			gust.delete();
		}
	}

	@Test
	void combustionIntoOpenAirExplodesAtTheEndOfAnUnevenRange() throws Exception {
		File combustion = new File(FMLPaths.GAMEDIR.get() + TribulationModVariables.spellConfigPath, "tribulation_combustion_spell.json");
		try {
			// Amplifier 1.3 makes the range uneven: 2 × 2 × 1.3 = 5.2.
			Files.writeString(combustion.toPath(), "{\"attributes\": {\"manaCost\": 3, \"castTime\": 20, \"held\": true, \"amplifier\": 1.3}, \"update\": false}");
			host = Host.boot();
			bind("combustion", "2000");
			assertTrue(run("look 0 0", "key skill_1 down", "tick 22", "key skill_1 up", "tick 1").contains("minecraft:explosion=1")); // range 2 x 2 x 1.3
		} finally {
			combustion.delete();
		}
	}

	@Test
	void everySpellDoesItsOwnEffect() throws Exception {
		// spell, ticks held (past its cast time), what shows its effect; * : it hurts a Hunter standing 5 blocks ahead
		String[][] spells = { { "fireball", "12", "\\[entity\\] minecraft:small_fireball" }, { "thunderbolt", "22", "\\[entity\\] minecraft:lightning_bolt", "*" },
				{ "gust", "7", "Dev at 0.00 6\\d.\\d\\d [1-9]" }, { "teleport", "12", "Dev at 0.00 64.00 10.00" },
				{ "gale", "17", "\\[entity\\] tribulation:gale", "*" }, { "restoration", "22", "effect minecraft:regeneration amplifier 2" },
				{ "barrier", "22", "effect minecraft:absorption amplifier 0 duration 200" }, { "heatwave", "22", "\\[entity\\] tribulation:heatwave", "*" },
				{ "blizzard", "32", "\\[entity\\] tribulation:blizzard", "*" }, { "fortress", "32", "effect minecraft:resistance amplifier 0 duration 200" },
				{ "combustion", "22", "minecraft:explosion=", "*" }, { "borealis", "17", "\\[entity\\] tribulation:borealis" },
				{ "time_warp", "42", "day time 55\n" }, // 45 ticks passed, 10 warped
				{ "spark_shower", "22", "\\[entity\\] tribulation:lightspark" }, { "veil_beam", "32", "tribulation:veil_spark=", "*" },
				{ "meteor", "62", "\\[entity\\] minecraft:fireball at" }, { "siege", "32", "effect minecraft:strength amplifier 0 duration 200" } };
		// Each spell runs on a newly booted host with a hunter 5 blocks ahead. Its pattern is
		// searched in the cast output plus the status before and after 20 more ticks.
		for (String[] s : spells) {
			host = Host.boot();
			bind(s[0], "2000");
			run("spawn hunter 0 64 5");
			String out = cast(Integer.parseInt(s[1]));
			assertTrue(value(TribulationModAttributes.VEIL) < 2000, s[0]);
			out += run("status", "tick 20", "status");
			assertTrue(Pattern.compile(s[2]).matcher(out).find(), s[0]);
			// For starred spells the last status must not show health 20.0, which proves the
			// hunter was hurt.
			if (s.length > 3)
				assertFalse(out.substring(out.lastIndexOf("[status]")).contains("health 20.0 data"), s[0]);
		}
	}
}
