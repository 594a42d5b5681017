/*
 * Checks hunter skills end to end through key and tick commands: the charged release with its
 * actionbar charge bar and cooldown, the Cloudstep dash, passive stat buffs, and the Black Widow
 * Net, Mountain Slice and Descending Star projectiles. hunter makes Dev a hunter and binds skills
 * by slot. release holds a skill key for a given number of ticks. mobHealth and count parse the
 * status text. Tests of bound skills call hunter first, because binding is done in the Hunter
 * Skills menu.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.ralsator.tribulation.entity.HunterEntity;
import org.junit.jupiter.api.Test;

class SkillTest extends HostTest {
	// eats ten Spirit Flesh (malice, ardor, resolve 10), binds the skills to keys 1.. in the Hunter Skills menu
	private void hunter(String... skills) {
		for (int i = 0; i < 10; i++)
			run("give spirit_flesh", "use");
		// Holding the menu key for 600 ticks opens the menu that the slot commands below need.
		run("tick", "key menu down", "wait 600", "key menu up", "tick");
		for (int i = 0; i < skills.length; i++)
			run("slot " + i + " " + skills[i] + "_skill");
		run("tick", "close", "tick");
	}

	private String release(int key, int ticks) {
		// Returns the output of the press, the hold, the release and one more tick, which is where
		// the release fires.
		return run("key skill_" + key + " down", "tick " + ticks, "key skill_" + key + " up", "tick");
	}

	private double mobHealth() {
		// Takes the first hunter's health from status, and fails if no hunter is listed.
		Matcher m = Pattern.compile("\\[mob\\] tribulation:hunter at .* health ([0-9.]+)").matcher(run("status"));
		assertTrue(m.find());
		return Double.parseDouble(m.group(1));
	}

	private int count(String entity) {
		// Counts the entries with this id by splitting on their prefix. The -1 limit keeps
		// trailing pieces, so the count is exact.
		return run("status").split("\\[entity\\] tribulation:" + entity + " ", -1).length - 1;
	}

	private double attr(Attribute a) {
		return dev().m_21051_(a).m_22135_();
	}

	@Test
	void chargedSkillFiresThenItsCooldownBlocksItUntilCountedDown() {
		hunter("cutting_wind");
		run("spawn hunter 0 64 6");
		String out = release(1, 21);
		// Characters 12 and 13 of each actionbar line are its colour code, right after
		// "[actionbar] ". Joined over the 21 lines, they trace the charge.
		String bar = out.lines().filter(l -> l.startsWith("[actionbar]")).map(l -> l.substring(12, 14)).collect(Collectors.joining());
		// The colour steps every 5 ticks of charge, from dark red through red, gold and yellow,
		// then turns green on release.
		assertEquals("§4".repeat(5) + "§c".repeat(5) + "§6".repeat(5) + "§e".repeat(5) + "§a", bar); // the charge, up to its max of 20
		assertTrue(out.contains("[actionbar] §a[Cutting Wind Skill]"));
		assertTrue(run("status").contains("[entity] tribulation:cutting_wind at 0.00 65.52 1.00")); // full charge: launched at speed 1
		run("tick 10");
		assertTrue(mobHealth() < 20);
		assertEquals(0, count("cutting_wind"));
		out = release(1, 1);
		assertTrue(out.contains("[actionbar] §4On Cooldown! (2.4s)"), out);
		assertEquals(0, count("cutting_wind"));
		// 60 more ticks are 3 seconds, which outlasts the 2.4s cooldown. A one-tick hold then
		// launches at 1/20 = 0.05.
		run("tick 60");
		release(1, 1);
		assertTrue(run("status").contains("[entity] tribulation:cutting_wind at 0.00 65.52 0.05")); // charge 1 of 20
	}

	@Test
	void cloudstepDashesAlongTheLookAndAgainAfterItsCooldown() {
		hunter();
		// Yaw -90 faces +x, so the dash of 0.70 moves x only and leaves z at 0.
		run("look -90 0");
		assertTrue(run("key utility down", "key utility up", "tick").contains("minecraft:entity.parrot.fly"));
		assertEquals(0.70, dev().m_20185_(), 0.01);
		assertEquals(0, dev().m_20189_(), 1e-9);
		// A second press right away is blocked by the cooldown. 20 ticks later the dash works
		// again.
		assertFalse(run("key utility down", "key utility up", "tick").contains("parrot"));
		run("tick 20");
		double x = dev().m_20185_();
		assertTrue(run("key utility down", "key utility up", "tick").contains("minecraft:entity.parrot.fly"));
		assertEquals(x + 0.70, dev().m_20185_(), 0.01);
	}

	@Test
	void buffsAddTheirModifiersOnceAndKeepThem() {
		run("tick");
		// The value is 1 before any flesh is eaten and 3.2 after hunter and 40 ticks.
		assertEquals(1, attr(Attributes.f_22281_));
		hunter();
		run("tick 40");
		assertEquals(3.2, attr(Attributes.f_22281_), 1e-9);
		assertEquals(4.11, attr(Attributes.f_22283_), 1e-9);
		assertEquals(4.0, attr(Attributes.f_22284_), 1e-9);
		assertEquals(3.2, attr(ForgeMod.ENTITY_REACH.get()), 1e-9);
		// A single modifier shows the buff is added once, not once per tick.
		assertEquals(1, dev().m_21051_(Attributes.f_22281_).m_22122_().size());
		assertEquals(0.1, attr(Attributes.f_22279_), 1e-9); // speed and step height only while sprinting
		run("sprint on", "tick");
		assertTrue(attr(Attributes.f_22279_) > 0.1 && attr(ForgeMod.STEP_HEIGHT_ADDITION.get()) > 0);
		run("spawn hunter 0 64 6", "tick");
		// The part of status after the first [mob] marker must show that the spawned hunter also
		// carries a malice_buff ADDITION modifier on attack damage.
		assertTrue(Pattern.compile("(?m)^  minecraft:generic.attack_damage .*\\[malice_buff ADDITION ").matcher(run("status").split("\\[mob\\]")[1]).find());
	}

	@Test
	void blackWidowNetStopsInTheGroundHoldsAndAfterThirtyTicksHurtsWhatIsNear() {
		hunter("cutting_wind", "black_widow_net");
		run("spawn hunter 0 64 4", "look 0 20");
		// Skill 2 is the net. It is held 40 ticks with the view pitched down 20, so it lands just
		// past the hunter at z 4.
		release(2, 40);
		run("tick 10");
		assertTrue(run("status").contains("[entity] tribulation:black_widow_net at 0.00 63.65 4.61"));
		Mob mob = dev().m_284548_().m_6443_(HunterEntity.class, dev().m_20191_().m_82400_(9), e -> true).get(0);
		// The push along z checks that the net keeps the hunter in place.
		mob.m_20256_(new Vec3(0, 0, 0.5));
		run("tick 3");
		assertEquals(4.5, mob.m_20189_(), 1e-9); // moved its first tick only: the net held it
		run("tick 15");
		// No harm comes 18 ticks after the push, but some does by 30, which is the net's delay.
		assertEquals(20, mobHealth());
		run("tick 12");
		assertTrue(mobHealth() < 20);
		run("tick 2");
		assertEquals(0, count("black_widow_net"));
	}

	@Test
	void mountainSliceExplodesAtTheFirstMobInItsPath() {
		hunter("cutting_wind", "black_widow_net", "mountain_slice");
		run("spawn hunter 0 64 6");
		// A one-tick release is enough. The slice explodes on the hunter 6 blocks ahead and is
		// then removed.
		release(3, 1);
		String out = run("tick 15");
		assertTrue(out.contains("minecraft:explosion_emitter=1"));
		assertTrue(mobHealth() < 15);
		assertEquals(0, count("mountain_slice"));
	}

	@Test
	void descendingStarSlamsDownOnlyWhenFullyChargedAndExplodesOnLanding() {
		hunter("cutting_wind", "black_widow_net", "mountain_slice", "descending_star");
		// First try: charged only 10 ticks and released in the air, so there is no slam and Dev
		// stays high.
		run("spawn hunter 0 64 6", "tp 0 64 5", "key skill_4 down", "tick 10", "tp 0 75 5", "tick", "key skill_4 up");
		assertFalse(run("tick 3").contains("cloud"));
		assertTrue(dev().m_20186_() > 73);
		// After the 300-tick wait, a 31-tick charge is full. Dev drops with cloud particles and
		// explodes on landing at y 64.
		run("tick 300", "tp 0 64 5", "key skill_4 down", "tick 31", "tp 0 75 5", "tick", "key skill_4 up");
		String out = run("tick 3");
		assertTrue(out.contains("minecraft:cloud=3") && !out.contains("explosion"), out);
		assertTrue(dev().m_20186_() < 70);
		assertTrue(run("tick 3").contains("minecraft:explosion_emitter=1"));
		assertEquals(64, dev().m_20186_(), 1e-9);
		assertTrue(mobHealth() < 15);
		assertEquals(0, dev().getPersistentData().m_128459_("tDescendingStarAmp")); // a later use from the ground starts from no dive power
	}

	@Test
	void cloudstepNeedsAHunterWithArdorTen() {
		// Five flesh, half of what hunter uses, leave Dev below the ardor 10 that Cloudstep needs,
		// so Dev neither dashes nor moves.
		assertFalse(run("key utility down", "key utility up", "tick").contains("parrot"));
		for (int i = 0; i < 5; i++)
			run("give spirit_flesh", "use");
		assertFalse(run("tick", "key utility down", "key utility up", "tick").contains("parrot"));
		assertEquals(0, dev().m_20189_(), 1e-9);
	}
}
