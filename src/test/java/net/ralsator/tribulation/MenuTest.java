/*
 * Integration tests for the menu key, the mage and hunter skill menus, casting state, the spirit
 * altar and the rune forge. LONG_PRESS holds the menu key long enough to open a skill menu, and
 * FORGE places a rune forge, uses it and ticks once. slot and screen read a stack from Dev's
 * server-side menu and the class of the client's screen. Tests mix console lines with direct edits
 * to stacks, tags and attribute bases, then check player variables, attribute values and item
 * tags.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModItems;
import net.ralsator.tribulation.world.inventory.RuneForgeDisplayMenu;
import org.junit.jupiter.api.Test;

class MenuTest extends HostTest {
	private static final String[] LONG_PRESS = {"key menu down", "wait 600", "key menu up", "tick 1"};
	private static final String[] FORGE = {"place rune_forge 3 64 0", "useon 3 64 0", "tick 1"};

	/**
	 * Returns the stack at menu index n of Dev's open menu: 0 to 3 in the skill menus, or 0 and 1
	 * for inputs and 2 for output in the forge.
	 */
	private ItemStack slot(int n) {
		return dev().f_36096_.f_38839_.get(n).m_7993_();
	}

	/**
	 * Returns the simple class name of the client's current screen, or "none" when no screen is
	 * open.
	 */
	private String screen() {
		return Minecraft.m_91087_().f_91080_ == null ? "none" : Minecraft.m_91087_().f_91080_.getClass().getSimpleName();
	}

	private CompoundTag helmetWithMalice() {
		// Runs a sorrowseer helmet through the forge with a lesser slate, then with a malign gem,
		// and returns the tag of the stack left in slot 2.
		run(FORGE);
		run("slot 0 sorrowseer_helmet", "slot 1 lesser_slate", "button 0", "tick 1", "take 2", "slot 0", "slot 1 malign_gem", "button 0", "tick 1");
		return slot(2).m_41783_();
	}

	@Test
	void menuKeyShortPressTogglesAppraisalLongPressOpensTheSkillMenu() {
		// A short press toggles appraisal on and then off, each time with an action-bar message,
		// and opens no screen.
		assertTrue(run("key menu down", "key menu up", "tick 1").contains("[actionbar] Appraisal: On"));
		assertTrue(vars().appraisal);
		assertTrue(run("key menu down", "key menu up", "tick 1").contains("[actionbar] Appraisal: Off"));
		assertFalse(vars().appraisal);
		assertEquals("none", screen());
		// With ascension 1, a long press opens the mage menu on both client and server. With
		// ascension 0 plus Spirit Flesh's stats, it opens the hunter menu.
		run("/tribulation_setstat ascension Dev 1");
		run(LONG_PRESS);
		assertEquals("MageSpellsScreen", screen());
		assertEquals("MageSpellsMenu", dev().f_36096_.getClass().getSimpleName());
		run("close", "/tribulation_setstat ascension Dev 0", "give spirit_flesh", "use");
		run(LONG_PRESS);
		assertEquals("HunterSkillsScreen", screen());
		assertEquals("HunterSkillsMenu", dev().f_36096_.getClass().getSimpleName());
	}

	@Test
	void longPressOpensNothingForAPlayerWhoIsNeitherMageNorHunter() {
		// Without ascension or Spirit Flesh stats, a long press neither opens a screen nor touches
		// appraisal.
		String out = run(LONG_PRESS);
		assertEquals("none", screen());
		assertFalse(out.contains("Appraisal"));
		assertFalse(vars().appraisal);
	}

	@Test
	void menuSlotsBindAndUnbindTheSkillsAndShowThemWhenReopened() {
		run("/tribulation_setstat ascension Dev 1");
		run(LONG_PRESS);
		// Filling menu slots 0 and 2 binds skill1 and skill3 and leaves skill2 empty. Taking slot
		// 0 clears skill1 and puts the spell in Dev's main hand.
		run("slot 0 fireball_spell", "slot 2 gust_spell", "tick 1");
		assertEquals(TribulationModItems.FIREBALL_SPELL.get(), vars().skill1.m_41720_());
		assertEquals(TribulationModItems.GUST_SPELL.get(), vars().skill3.m_41720_());
		assertTrue(vars().skill2.m_41619_());
		run("take 0", "tick 1");
		assertTrue(vars().skill1.m_41619_());
		assertEquals(TribulationModItems.FIREBALL_SPELL.get(), dev().m_21205_().m_41720_());
		run("close", "tick 1");
		// The reopened menu must show the still-bound gust spell in slot 2, on the server and in
		// the client's menu, with slot 0 empty.
		run(LONG_PRESS);
		run("tick 1");
		assertTrue(slot(0).m_41619_());
		assertEquals(TribulationModItems.GUST_SPELL.get(), slot(2).m_41720_());
		assertEquals(TribulationModItems.GUST_SPELL.get(), Minecraft.m_91087_().f_91074_.f_36096_.f_38839_.get(2).m_7993_().m_41720_());
		assertEquals(TribulationModItems.GUST_SPELL.get(), vars().skill3.m_41720_());
		run("close", "give spirit_flesh", "use", "/tribulation_setstat ascension Dev 0");
		run(LONG_PRESS);
		// In the hunter menu, slot 3 binds skill4, and taking it out clears skill4.
		run("slot 3 cloudstep_skill", "tick 1");
		assertEquals(TribulationModItems.CLOUDSTEP_SKILL.get(), vars().skill4.m_41720_());
		run("take 3", "tick 1");
		assertTrue(vars().skill4.m_41619_());
	}

	@Test
	void aSpellOrSkillTakenOutMidUseLeavesTheMenuWithItsUseReset() {
		run("/tribulation_setstat ascension Dev 2", "/tribulation_setstat mist Dev 2000", "/tribulation_setstat veil Dev 2000");
		run(LONG_PRESS);
		// Binds a fireball to skill1, holds the skill key for three ticks, then reopens the menu
		// and takes the spell out mid-cast. The taken stack must show tCasting false and
		// tCurrentCastTime 0.
		run("slot 0 fireball_spell", "tick 1", "close", "key skill_1 down", "tick 3");
		run(LONG_PRESS);
		run("take 0", "key skill_1 up", "close");
		assertFalse(dev().m_21205_().m_41783_().m_128471_("tCasting"));
		assertEquals(0, dev().m_21205_().m_41783_().m_128459_("tCurrentCastTime"));
		run("/tribulation_setstat ascension Dev 0", "give spirit_flesh", "use");
		run(LONG_PRESS);
		// The hunter case repeats this with cutting_wind_skill and checks tUsing instead.
		run("slot 0 cutting_wind_skill", "tick 1", "close", "key skill_1 down", "tick 3");
		run(LONG_PRESS);
		run("take 0");
		assertFalse(dev().m_21205_().m_41783_().m_128471_("tUsing"));
	}

	@Test
	void spiritAltarAscendsAMageForMist() {
		// Ascension 1 with 9000 mist reaches ascension 2 at the altar and keeps 1000 mist, so this
		// step costs 8000.
		run("/tribulation_setstat ascension Dev 1", "/tribulation_setstat mist Dev 9000", "place spirit_altar 2 64 0");
		assertTrue(run("useon 2 64 0").contains("[chat] You feel a chill in your blood as reality warps around you..."));
		assertEquals(2, value(TribulationModAttributes.ASCENSION));
		assertEquals(1000, value(TribulationModAttributes.MIST));
	}

	@Test
	void spiritAltarChangesNothingWithTooLittleMistAtTheCapOrForANonMage() {
		// Ascension 2 with 17999 mist is refused: no chat line and no mist spent.
		run("place spirit_altar 2 64 0", "/tribulation_setstat ascension Dev 2", "/tribulation_setstat mist Dev 17999");
		assertFalse(run("useon 2 64 0").contains("[chat]"));
		assertEquals(2, value(TribulationModAttributes.ASCENSION));
		assertEquals(17999, value(TribulationModAttributes.MIST));
		// At ascension 10, even 500000 mist changes nothing.
		run("/tribulation_setstat ascension Dev 10", "/tribulation_setstat mist Dev 500000", "useon 2 64 0");
		assertEquals(10, value(TribulationModAttributes.ASCENSION));
		assertEquals(500000, value(TribulationModAttributes.MIST));
		run("/tribulation_setstat ascension Dev 0");
		// With ascension 0, 5000 mist written straight to the attribute base is also left alone.
		dev().m_21051_(TribulationModAttributes.MIST.get()).m_22100_(5000);
		run("useon 2 64 0");
		assertEquals(0, value(TribulationModAttributes.ASCENSION));
		assertEquals(5000, value(TribulationModAttributes.MIST));
	}

	@Test
	void runeForgeSlateGivesSlotsThenAGemAddsItsStat() {
		// Using the forge at 3 64 0 opens its screen, and the menu holds that block position.
		run(FORGE);
		assertEquals("RuneForgeDisplayScreen", screen());
		RuneForgeDisplayMenu menu = (RuneForgeDisplayMenu) dev().f_36096_;
		assertEquals("3 64 0", menu.x + " " + menu.y + " " + menu.z);
		// A lesser slate consumes both inputs and puts the helmet in slot 2 with tAttunementSlots
		// 1.
		run("slot 0 sorrowseer_helmet", "slot 1 lesser_slate", "button 0", "tick 1");
		assertTrue(slot(0).m_41619_() && slot(1).m_41619_());
		assertEquals(TribulationModItems.SORROWSEER_HELMET.get(), slot(2).m_41720_());
		assertEquals(1, slot(2).m_41783_().m_128459_("tAttunementSlots"));
		// A malign gem then uses up that slot, giving tGemMalice 1 and tAttunementSlots 0.
		run("take 2", "slot 0", "slot 1 malign_gem", "button 0", "tick 1");
		assertTrue(slot(0).m_41619_() && slot(1).m_41619_());
		assertEquals(1, slot(2).m_41783_().m_128459_("tGemMalice"));
		assertEquals(0, slot(2).m_41783_().m_128459_("tAttunementSlots"));
	}

	@Test
	void runeForgeRefusesASecondSlateAGemWithoutAFreeSlotAndAFullResultSlot() {
		// done holds the finished helmet's tag for the comparisons below.
		CompoundTag done = helmetWithMalice().m_6426_();
		// With the output still occupied, a sword and an apt slate stay in their slots and the
		// output tag is unchanged.
		run("slot 0 darksteel_sword", "slot 1 apt_slate", "button 0", "tick 1");
		assertEquals(TribulationModItems.DARKSTEEL_SWORD.get(), slot(0).m_41720_());
		assertEquals(TribulationModItems.APT_SLATE.get(), slot(1).m_41720_());
		assertEquals(done, slot(2).m_41783_());
		// The finished helmet, which already took a slate, refuses a greater slate: the output
		// stays empty and both inputs remain.
		run("take 0", "take 1", "take 2", "slot 0", "slot 1 greater_slate", "button 0", "tick 1");
		assertTrue(slot(2).m_41619_());
		assertEquals(TribulationModItems.GREATER_SLATE.get(), slot(1).m_41720_());
		assertEquals(done, slot(0).m_41783_());
		// With no free attunement slot, a thrawn gem is refused and its stack still has no tag.
		run("slot 1 thrawn_gem", "button 0", "tick 1");
		assertTrue(slot(2).m_41619_());
		assertEquals(TribulationModItems.THRAWN_GEM.get(), slot(1).m_41720_());
		assertNull(slot(1).m_41783_());
		assertEquals(done, slot(0).m_41783_());
	}

	@Test
	void runeForgeGemAddsItsOwnTierAndClosingHandsTheInputsBack() {
		run(FORGE);
		// Nightlocke takes an apt slate, then a fluxing gem whose tGemTier is set to 3 before the
		// button is pressed.
		run("slot 0 nightlocke", "slot 1 apt_slate", "button 0", "tick 1", "take 2", "slot 0", "slot 1 fluxing_gem");
		slot(1).m_41784_().m_128347_("tGemTier", 3);
		run("button 0", "tick 1", "take 2", "slot 0", "slot 1 fluxing_gem", "button 0", "tick 1");
		// Two gems leave tAttunementSlots at 0, so the apt slate gave two slots. tGemManagen 4 is
		// tier 3 from the first gem plus 1 from the second, untagged gem.
		assertEquals(4, slot(2).m_41783_().m_128459_("tGemManagen"));
		assertEquals(0, slot(2).m_41783_().m_128459_("tAttunementSlots"));
		// Closing with boots and a faded gem still in the inputs returns Dev to its inventory menu
		// with both items in its inventory.
		run("take 2", "slot 0 sorrowseer_boots", "slot 1 faded_gem", "close", "tick 1");
		assertEquals("InventoryMenu", dev().f_36096_.getClass().getSimpleName());
		assertTrue(dev().m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == TribulationModItems.SORROWSEER_BOOTS.get()));
		assertTrue(dev().m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == TribulationModItems.FADED_GEM.get()));
	}

	@Test
	void attunedHelmetGivesItsGemStatOnlyOnTheHead() {
		// The malice helmet adds 1 MALICE only while worn on the head, not while held after
		// closing. Nightlocke on the head removes the bonus.
		helmetWithMalice();
		run("take 2", "close", "tick 1");
		assertEquals(0, value(TribulationModAttributes.MALICE));
		run("equip head", "tick 1");
		assertEquals(1, value(TribulationModAttributes.MALICE));
		run("equip head nightlocke", "tick 1");
		assertEquals(0, value(TribulationModAttributes.MALICE));
	}

	@Test
	void attunedWeaponGivesItsGemStatInEitherHandButNotWorn() {
		// A nightlocke given tGemResolve 2 directly, without the forge, adds 2 RESOLVE in the main
		// hand and again in the offhand.
		ItemStack sword = new ItemStack(TribulationModItems.NIGHTLOCKE.get());
		sword.m_41784_().m_128347_("tGemResolve", 2);
		dev().m_21008_(InteractionHand.MAIN_HAND, sword);
		run("tick 1");
		assertEquals(2, value(TribulationModAttributes.RESOLVE));
		run("equip offhand", "tick 1");
		assertEquals(2, value(TribulationModAttributes.RESOLVE));
		// With the veil ingot filling the offhand and the sword worn on the chest, RESOLVE is 0.
		// The same tag on a veil ingot held in the main hand also gives 0.
		run("equip offhand veil_ingot");
		dev().m_8061_(EquipmentSlot.CHEST, sword);
		run("tick 1");
		assertEquals(0, value(TribulationModAttributes.RESOLVE));
		ItemStack ingot = new ItemStack(TribulationModItems.VEIL_INGOT.get());
		ingot.m_41784_().m_128347_("tGemResolve", 2);
		dev().m_21008_(InteractionHand.MAIN_HAND, ingot);
		run("tick 1");
		assertEquals(0, value(TribulationModAttributes.RESOLVE));
	}
}
