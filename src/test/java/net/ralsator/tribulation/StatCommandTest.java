/*
 * Checks the tribulation_setstat and tribulation_debug commands. setstat takes a player name or @p
 * and replies in chat; it caps ascension at 10 and clears mist and veil when ascension is set to
 * 0. debug toggles showVeilAmount, which adds the veil-over-mist text to the HUD.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import net.ralsator.tribulation.init.TribulationModAttributes;
import org.junit.jupiter.api.Test;

class StatCommandTest extends HostTest {
	@Test
	void setStatChangesTheTargetAndTellsTheSource() {
		assertTrue(run("/tribulation_setstat mist Dev 500").contains("[chat] Set mist to 500 for Dev"));
		assertTrue(run("/tribulation_setstat veil @p 50").contains("[chat] Set veil to 50 for Dev"));
		assertTrue(run("/tribulation_setstat ascension @p 3").contains("[chat] Set ascension to 3 for Dev"));
		assertEquals(500, value(TribulationModAttributes.MIST));
		assertEquals(50, value(TribulationModAttributes.VEIL));
		assertEquals(3, value(TribulationModAttributes.ASCENSION));
	}

	@Test
	void ascensionIsCappedAtTen() {
		// 14.7 is above the cap, so 10 is stored.
		run("/tribulation_setstat ascension Dev 14.7");
		assertEquals(10, value(TribulationModAttributes.ASCENSION));
	}

	@Test
	void ascensionZeroClearsMistAndVeil() {
		run("/tribulation_setstat mist Dev 500", "/tribulation_setstat veil Dev 200", "/tribulation_setstat ascension Dev 0");
		assertEquals(0, value(TribulationModAttributes.MIST));
		assertEquals(0, value(TribulationModAttributes.VEIL));
	}

	@Test
	void debugViewFlipsAndTheHudShowsTheVeilAmount() {
		// 40 ticks let veil regenerate above 0, so the HUD has an amount to show.
		run("/tribulation_setstat mist Dev 500", "/tribulation_setstat ascension Dev 3", "tick 40");
		assertTrue(value(TribulationModAttributes.VEIL) > 0);
		assertFalse(run("hud").contains("/500"));
		run("/tribulation_debug", "tick");
		assertTrue(vars().showVeilAmount);
		assertTrue(run("hud").contains("/500\""));
		run("/tribulation_debug", "tick");
		assertFalse(vars().showVeilAmount);
	}
}
