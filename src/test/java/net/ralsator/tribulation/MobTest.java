/*
 * Drives a booted game host through text commands to check the mod's mobs: Veil Spirit and Hunter
 * spawns, their stats and gear, what killing them gives, how damage is divided, veil regeneration
 * with its HUD, and appraisal particles. Most tests call run with command strings and search the
 * text it returns. Others fetch entities through mobs, read attributes with stat, or change
 * persistent data directly. A test that changes a spirit's data does so after spawning it and
 * before the hit or tick that reads that data. Some tests reassign host partway through to go on
 * from a newly booted host.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.*;
import net.ralsator.tribulation.enchantment.NescienceEnchantment;
import net.ralsator.tribulation.entity.*;
import net.ralsator.tribulation.init.*;
import net.ralsator.tribulation.potion.ExhaustionMobEffect;
import org.junit.jupiter.api.Test;
import standin.Host;

class MobTest extends HostTest {
	/**
	 * Returns the entities of class cls inside the box from -100 to 100 on x and z and 0 to 200 on
	 * y that pass the predicate. The tests call get(0) on the result, so they throw if no match is
	 * there.
	 */
	private <T extends LivingEntity> List<T> mobs(Class<T> cls) {
		return dev().m_284548_().m_6443_(cls, new AABB(-100, 0, -100, 100, 200, 100), LivingEntity::m_6084_);
	}

	/**
	 * Reads a number from e's instance of attribute a. The tests compare it with whole-number
	 * bands.
	 */
	private static double stat(LivingEntity e, RegistryObject<Attribute> a) {
		return e.m_21051_(a.get()).m_22135_();
	}

	/**
	 * Both ends are inclusive, so between(4, 4, 6) is true.
	 */
	private static boolean between(double v, double lo, double hi) {
		return v >= lo && v <= hi;
	}

	@Test
	void spawnedVeilSpiritHasAscensionMistFullVeilAndFourDistinctCombatSpells() {
		// Spawns at x 0, y 70, z 8. The status text must already name a fourth spell, so all four
		// are assigned at spawn.
		assertTrue(run("spawn veil_spirit 0 70 8", "status").contains("tMobSpell4:\"tribulation:"));
		VeilSpiritEntity s = mobs(VeilSpiritEntity.class).get(0);
		boolean sorrow = s.getPersistentData().m_128471_("tSorrowseer");
		assertTrue(sorrow ? between(stat(s, TribulationModAttributes.ASCENSION), 4, 6) : between(stat(s, TribulationModAttributes.ASCENSION), 1, 3));
		assertTrue(sorrow ? between(stat(s, TribulationModAttributes.MIST), 20000, 50000) : between(stat(s, TribulationModAttributes.MIST), 5000, 15000));
		// A spirit starts with veil equal to its mist.
		assertEquals(stat(s, TribulationModAttributes.MIST), stat(s, TribulationModAttributes.VEIL));
		Set<String> spells = new HashSet<>();
		for (int i = 1; i <= 4; i++) {
			String id = s.getPersistentData().m_128461_("tMobSpell" + i);
			// Each id must name a registered item tagged tribulation:combat_spells. The id is the
			// failure message.
			assertTrue(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))).m_204117_(ItemTags.create(new ResourceLocation("tribulation:combat_spells"))), id);
			spells.add(id);
		}
		// A set of size four means no spell repeats across the four slots.
		assertEquals(4, spells.size());
	}

	@Test
	void veilSpiritWithATargetCastsAtIt() {
		// Ascension 10 makes Dev a mage before the spirit spawns, and the hit is what gives the
		// spirit Dev as its target.
		run("/tribulation_setstat ascension Dev 10", "spawn veil_spirit 0 70 8", "hit");
		VeilSpiritEntity s = mobs(VeilSpiritEntity.class).get(0);
		assertSame(dev(), s.m_5448_());
		// Fixing slot 1 to thunderbolt and setting tCasted1 removes the randomness, so 40 ticks
		// must bring thunder and drop Dev below 20.
		s.getPersistentData().m_128359_("tMobSpell1", "tribulation:thunderbolt_spell");
		s.getPersistentData().m_128379_("tCasted1", true); // what its random roll each tick sets
		assertTrue(run("tick 40").contains("minecraft:entity.lightning_bolt.thunder"));
		assertTrue(dev().m_21223_() < 20);
	}

	@Test
	void killingAVeilSpiritGivesAMageTenMist() {
		run("/tribulation_setstat ascension Dev 1", "spawn veil_spirit 0 70 8");
		// At 0.1 health one hit kills the spirit. The kill adds 10 mist and leaves ascension at 1.
		mobs(VeilSpiritEntity.class).get(0).m_21153_(0.1f);
		assertTrue(run("hit").contains("[hit] tribulation:veil_spirit health 0.0"));
		assertEquals(10, value(TribulationModAttributes.MIST));
		assertEquals(1, value(TribulationModAttributes.ASCENSION));
	}

	@Test
	void sorrowseerSpiritMakesANewcomerAMageButNotAHunterNorOnPlainSpirits() {
		run("spawn veil_spirit 0 70 8");
		// Forced false so that the random sorrowseer roll at spawn cannot change the first half of
		// the test.
		mobs(VeilSpiritEntity.class).get(0).getPersistentData().m_128379_("tSorrowseer", false);
		mobs(VeilSpiritEntity.class).get(0).m_21153_(0.1f);
		run("hit");
		assertEquals(0, value(TribulationModAttributes.ASCENSION));
		assertEquals(0, value(TribulationModAttributes.MIST));
		// get(0) is relied on to find this new spirit, since the first one was killed.
		run("spawn veil_spirit 0 70 8");
		VeilSpiritEntity s = mobs(VeilSpiritEntity.class).get(0);
		s.getPersistentData().m_128379_("tSorrowseer", true);
		s.m_21153_(0.1f);
		run("hit");
		assertEquals(1, value(TribulationModAttributes.ASCENSION));
		assertEquals(10, value(TribulationModAttributes.MIST));
	}

	@Test
	void aHunterKillerGetsNoAscensionFromASorrowseerSpirit() {
		// Eating spirit flesh first makes Dev a hunter, and this blocks both the ascension and the
		// mist a sorrowseer kill gives a newcomer.
		run("give spirit_flesh", "use", "spawn veil_spirit 0 70 8");
		VeilSpiritEntity s = mobs(VeilSpiritEntity.class).get(0);
		s.getPersistentData().m_128379_("tSorrowseer", true);
		s.m_21153_(0.1f);
		run("hit");
		assertEquals(0, value(TribulationModAttributes.ASCENSION));
		assertEquals(0, value(TribulationModAttributes.MIST));
	}

	@Test
	void hunterFromItsSpawnEggHasMaliceArdorResolveFromTenToTwentyFive() {
		// The useon output must report CONSUME before the spawned hunter is looked up.
		assertTrue(run("give hunter_spawn_egg", "useon 0 63 8").contains("[useon] CONSUME"));
		HunterEntity h = mobs(HunterEntity.class).get(0);
		for (RegistryObject<Attribute> a : List.of(TribulationModAttributes.MALICE, TribulationModAttributes.ARDOR, TribulationModAttributes.RESOLVE))
			assertTrue(between(stat(h, a), 10, 25), a.getId().toString());
	}

	@Test
	void oneInTenSpiritsWearsSorrowseerAndOneInTenHuntersHoldsADarksteelSword() {
		// Spawns 100 spirits and 100 hunters along x. The band of 1 to 30 out of 100, around an
		// expected ten, leaves room for chance.
		for (int i = 0; i < 100; i++)
			run("spawn veil_spirit " + i + " 70 8", "spawn hunter " + i + " 64 -8");
		int sorrow = 0, swords = 0;
		for (VeilSpiritEntity s : mobs(VeilSpiritEntity.class)) {
			// Gear counts only when both the helmet and the staff match. It must agree with the
			// tSorrowseer flag and with ascension of 4 or more.
			boolean gear = s.m_6844_(EquipmentSlot.HEAD).m_150930_(TribulationModItems.SORROWSEER_HELMET.get()) && s.m_21205_().m_150930_(TribulationModItems.SORROWSEER_STAFF.get());
			assertEquals(s.getPersistentData().m_128471_("tSorrowseer"), gear);
			assertEquals(gear, stat(s, TribulationModAttributes.ASCENSION) >= 4);
			sorrow += gear ? 1 : 0;
		}
		for (HunterEntity h : mobs(HunterEntity.class))
			swords += h.m_21205_().m_150930_(TribulationModItems.DARKSTEEL_SWORD.get()) ? 1 : 0;
		assertTrue(between(sorrow, 1, 30), "sorrowseer " + sorrow);
		assertTrue(between(swords, 1, 30), "swords " + swords);
	}

	@Test
	void damageToAMageIsDividedBySqrtAscensionAndToAHunterBySqrtResolve() throws Exception {
		// At ascension 4, 8 damage divided by sqrt 4 is 4, so health falls from 20 to 16.
		run("/tribulation_setstat ascension Dev 4", "hurt 8");
		assertEquals(16, dev().m_21223_(), 1e-4);
		run("spawn hunter 0 64 2", "hit");
		HunterEntity h = mobs(HunterEntity.class).get(0);
		// The expected value implies the hit deals 1 before division. With resolve 16, for
		// example, the hunter is left at 19.75.
		assertEquals(20 - 1 / Math.sqrt(stat(h, TribulationModAttributes.RESOLVE)), h.m_21223_(), 1e-4);
		// Continues on a newly booted host, so Dev is back at full health.
		host = Host.boot();
		run("/tribulation_setstat ascension Dev 4");
		dev().m_21051_(TribulationModAttributes.RESOLVE.get()).m_22100_(4); // a mage who is also a hunter: both divide
		run("hurt 8");
		// 8 / sqrt 4 / sqrt 4 = 2 damage, which leaves 18.
		assertEquals(18, dev().m_21223_(), 1e-4);
	}

	@Test
	void veilRegeneratesToMistAndTheHudFollows() {
		// With veil at half of mist, 5 segments are drawn, and 9 once veil is full.
		run("/tribulation_setstat ascension Dev 1", "/tribulation_setstat mist Dev 1000", "/tribulation_setstat veil Dev 500", "tick");
		String hud = run("hud");
		assertEquals(5, hud.split("veil_bar_segment", -1).length - 1);
		// Outside debug view the HUD draws no text and reports no missing resource.
		assertTrue(hud.contains("veil_bar_segment.png at 259,181") && !hud.contains("[hud] text \"") && !hud.contains("[missing"));
		// 600 ticks are enough to refill the missing 500 veil.
		run("tick 600");
		assertEquals(1000, value(TribulationModAttributes.VEIL));
		assertEquals(9, run("hud").split("veil_bar_segment", -1).length - 1);
		run("/tribulation_debug", "tick");
		assertTrue(run("hud").contains("[hud] text \"1000/1000\" at 223,171"));
		// 1.95s is 39 ticks at 20 per second, so the 41 has counted down by the time the HUD
		// draws. exhaustionAmp 2 shows as 2lvl, and the sync pushes both values before the tick.
		vars().exhaustion = 41;
		vars().exhaustionAmp = 2;
		vars().syncPlayerVariables(dev());
		run("tick");
		assertTrue(run("hud").contains("[hud] text \"1.95s / 2lvl\" at 223,161"));
	}

	@Test
	void veilAboveMistIsCutBackAndNoMistHidesTheBar() {
		// Veil set above mist is cut back to mist within one tick. Mist 0 hides the bar, which
		// leaves the hud output empty.
		run("/tribulation_setstat mist Dev 1000", "/tribulation_setstat veil Dev 3000", "tick");
		assertEquals(1000, value(TribulationModAttributes.VEIL));
		run("/tribulation_setstat mist Dev 0", "tick");
		assertEquals("", run("hud"));
	}

	@Test
	void appraisalShowsVeilSparksOnlyWhenOnAndSelfOnlyInDebugView() {
		// @e sets veil on every entity, the spirit included, because appraisal shows the spirit's
		// veil.
		run("/tribulation_setstat ascension Dev 1", "/tribulation_setstat mist Dev 1000", "spawn veil_spirit 0 66 8", "/tribulation_setstat veil @e 1000");
		assertFalse(run("tick").contains("veil_spark"));
		// A quick press and release of the menu key toggles appraisal, which starts off.
		assertTrue(run("key menu down", "key menu up", "tick").contains("[actionbar] Appraisal: On"));
		assertTrue(run("tick").contains("[client particles] {tribulation:veil_spark=1}"));
		run("/tribulation_debug");
		// With debug view on, Dev's own spark joins the spirit's, which makes two.
		assertTrue(run("tick", "tick").contains("[client particles] {tribulation:veil_spark=2}"));
		assertTrue(run("key menu down", "key menu up", "tick").contains("[actionbar] Appraisal: Off"));
		assertFalse(run("tick").contains("veil_spark"));
	}

	@Test
	void appraisalShowsNothingToNeitherMageNorKeenHunter() {
		// Dev has no ascension and ate no flesh, so Dev is neither kind of viewer. The toggle
		// still works, but no sparks appear.
		run("spawn veil_spirit 0 66 8", "/tribulation_setstat veil @e 1000");
		assertTrue(run("key menu down", "key menu up", "tick").contains("[actionbar] Appraisal: On"));
		assertFalse(run("tick 3").contains("veil_spark"));
	}

	@Test
	void registeredPartsConstructAndDraw() {
		assertInstanceOf(NescienceEnchantment.class, ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("tribulation:nescience")));
		assertInstanceOf(ExhaustionMobEffect.class, ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tribulation:exhaustion")));
		// These counts pin how many entries each tab reports: 22 for skills and 8 for equipment.
		assertEquals(22, TribulationModTabs.TRIBULATION_SKILLS.get().m_261235_().size());
		assertEquals(8, TribulationModTabs.TRIBULATION_EQUIPMENT.get().m_261235_().size());
		// Placing and using a rune forge must draw its screen texture and a veil spark, with no
		// texture missing.
		String out = run("place rune_forge 3 64 0", "useon 3 64 0", "tick", "hud");
		assertTrue(out.contains("[client particles] {tribulation:veil_spark=1}"));
		assertTrue(out.contains("[hud] texture tribulation:textures/screens/rune_forge_display.png"));
		assertFalse(out.contains("[missing texture]"));
	}
}
