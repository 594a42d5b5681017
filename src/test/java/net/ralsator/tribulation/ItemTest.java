/*
 * Integration tests for the mod's foods, spells, armor set, hand modifiers, brewing, staff
 * projectile and respawn. Each test drives Dev through HostTest console lines, then checks
 * attribute values, held stacks, stack tags, status text or captured hurt events.
 */
package net.ralsator.tribulation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;
import org.junit.jupiter.api.Test;

class ItemTest extends HostTest {
	@Test
	void blankSpellTurnsIntoASpell() {
		// A blank spell must play the enchantment-table sound once and leave exactly one held item
		// that carries the tribulation:spells tag.
		String out = run("give blank_spell", "use");
		assertTrue(out.contains("[sounds] {minecraft:block.enchantment_table.use=1}"));
		assertTrue(dev().m_21205_().m_204117_(ItemTags.create(new ResourceLocation("tribulation:spells"))));
		assertEquals(1, dev().m_21205_().m_41613_());
	}

	@Test
	void spiritFleshRaisesMaliceArdorResolveAndGivesItsEffects() {
		// Spirit Flesh gives 1 each of MALICE, ARDOR and RESOLVE plus five effects at amplifier 1
		// for 600 ticks, and the held stack is used up.
		run("give spirit_flesh", "use");
		assertEquals(1, value(TribulationModAttributes.MALICE));
		assertEquals(1, value(TribulationModAttributes.ARDOR));
		assertEquals(1, value(TribulationModAttributes.RESOLVE));
		String status = run("status");
		for (String effect : List.of("wither", "poison", "blindness", "darkness", "hunger"))
			assertTrue(status.contains("effect minecraft:" + effect + " amplifier 1 duration 600"), effect);
		assertTrue(dev().m_21205_().m_41619_());
	}

	@Test
	void radiatedBloodRaisesResolveAndGivesItsEffects() {
		// Radiated Blood raises only RESOLVE and gives three effects at amplifier 1 for 200 ticks.
		run("give radiated_blood", "use");
		assertEquals(1, value(TribulationModAttributes.RESOLVE));
		assertEquals(0, value(TribulationModAttributes.MALICE));
		String status = run("status");
		for (String effect : List.of("slowness", "mining_fatigue", "weakness"))
			assertTrue(status.contains("effect minecraft:" + effect + " amplifier 1 duration 200"), effect);
	}

	// resolve stops at 10; Spirit Flesh raises nothing once any of the three is at 10
	@Test
	void foodsRaiseNothingAtTen() {
		// Eleven uses push RESOLVE to 10 with one use to spare. The later Spirit Flesh still
		// applies wither even though none of the three stats moves.
		run("give radiated_blood 11");
		for (int i = 0; i < 11; i++)
			run("use");
		assertEquals(10, value(TribulationModAttributes.RESOLVE));
		run("give spirit_flesh", "use");
		assertEquals(0, value(TribulationModAttributes.MALICE));
		assertEquals(0, value(TribulationModAttributes.ARDOR));
		assertEquals(10, value(TribulationModAttributes.RESOLVE));
		assertTrue(run("status").contains("effect minecraft:wither"));
	}

	@Test
	void fullSorrowseerSetAddsMistAndOnePieceOffRemovesIt() {
		// The full set must mark all four pieces with tFullArmorSet after one tick.
		run("/tribulation_setstat mist Dev 1000", "equip head sorrowseer_helmet", "equip chest sorrowseer_chestplate", "equip legs sorrowseer_leggings",
				"equip feet sorrowseer_boots", "tick 1");
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET))
			assertTrue(dev().m_6844_(slot).m_41784_().m_128471_("tFullArmorSet"), slot.name());
		// The expected MIST is 1000 * 1.05^4 = 1215.50625. The full set also gives CLARITY 1.05 *
		// 1.05 = 1.1025 and MANADAM 1.05.
		assertEquals(1000 * Math.pow(1.05, 4), value(TribulationModAttributes.MIST), 1e-9);
		assertEquals(1.05 * 1.05, value(TribulationModAttributes.CLARITY), 1e-9);
		assertEquals(1.05, value(TribulationModAttributes.MANADAM), 1e-9);
		// Emptying the feet slot clears tFullArmorSet on the head piece and returns MIST to 1000,
		// while CLARITY keeps one factor of 1.05.
		run("equip feet air", "tick 1");
		assertFalse(dev().m_6844_(EquipmentSlot.HEAD).m_41784_().m_128471_("tFullArmorSet"));
		assertEquals(1000, value(TribulationModAttributes.MIST));
		assertEquals(1.05, value(TribulationModAttributes.CLARITY), 1e-9);
	}

	@Test
	void staffAndNightlockeModifiersOnlyInTheMainHand() {
		// The staff in the main hand gives CLARITY 1.1 and a MULTIPLY_TOTAL 0.15 managen modifier,
		// which leaves the value at 0 on base 0. In the offhand both are gone, and the status line
		// ends right after the value.
		run("give sorrowseer_staff", "tick 1");
		assertEquals(1.1, value(TribulationModAttributes.CLARITY), 1e-9);
		assertTrue(run("status").contains("tribulation:managen base 0.0 value 0.0 [sorrowseer_staff MULTIPLY_TOTAL 0.15]"));
		run("equip offhand", "tick 1");
		assertEquals(1, value(TribulationModAttributes.CLARITY));
		assertTrue(run("status").contains("tribulation:managen base 0.0 value 0.0\n"));
		// Nightlocke in the main hand gives MANADAM 1.5 and its own managen modifier, and in the
		// offhand MANADAM falls back to 1.
		run("give nightlocke", "tick 1");
		assertEquals(1.5, value(TribulationModAttributes.MANADAM));
		assertTrue(run("status").contains("[nightlocke_managen MULTIPLY_TOTAL 0.1]"));
		run("equip offhand", "tick 1");
		assertEquals(1, value(TribulationModAttributes.MANADAM));
	}

	@Test
	void brewingSpiritSaltIntoTheInputGivesAVeilIngotAndNothingElse() {
		// Only diamond with spirit_salt yields one veil ingot. Diamond with veil_ingot, or
		// spirit_salt with spirit_salt, yields nothing.
		assertTrue(run("brew diamond spirit_salt").contains("[brew] 1 tribulation:veil_ingot"));
		assertTrue(run("brew diamond veil_ingot").contains("[brew] nothing"));
		assertTrue(run("brew spirit_salt spirit_salt").contains("[brew] nothing"));
	}

	@Test
	void staffProjectileHurtsAMobWithVeilDamage() {
		// The listener collects every hurt event on the global bus. The first one not aimed at Dev
		// is taken as the projectile's hit on the spawned hunter.
		List<LivingHurtEvent> hurts = new ArrayList<>();
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, hurts::add);
		run("/tribulation_setstat ascension Dev 3", "spawn hunter 0 64 6", "give archmage_staff", "use");
		assertTrue(run("status").contains("[entity] tribulation:veil_projectile"));
		run("tick 20");
		LivingHurtEvent hurt = hurts.stream().filter(e -> e.getEntity() != dev()).findFirst().orElseThrow();
		LivingEntity hunter = hurt.getEntity();
		assertEquals("hunter", ForgeRegistries.ENTITY_TYPES.getKey(hunter.m_6095_()).m_135815_());
		assertEquals("tribulation.veil", hurt.getSource().m_19385_());
		assertSame(dev(), hurt.getSource().m_7639_());
		// (ascension 3 x 1 + manadam 1), divided by the hunter's defence
		assertEquals(4 / Math.sqrt(hunter.m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_()), hurt.getAmount(), 1e-5);
		assertTrue(hunter.m_21223_() < 20);
	}

	@Test
	void statsAreKeptOnRespawn() {
		// Mist and ascension are set by command and the other three stats come from Spirit Flesh,
		// before a hurt of 1000 kills Dev.
		run("/tribulation_setstat mist Dev 500", "/tribulation_setstat ascension Dev 3", "give spirit_flesh", "use");
		ServerPlayer before = dev();
		run("hurt 1000");
		// A new ServerPlayer must appear at health 20 and carry all five stats over.
		assertNotSame(before, dev());
		assertEquals(20, dev().m_21223_());
		assertEquals(500, value(TribulationModAttributes.MIST));
		assertEquals(3, value(TribulationModAttributes.ASCENSION));
		assertEquals(1, value(TribulationModAttributes.MALICE));
		assertEquals(1, value(TribulationModAttributes.ARDOR));
		assertEquals(1, value(TribulationModAttributes.RESOLVE));
	}
}
