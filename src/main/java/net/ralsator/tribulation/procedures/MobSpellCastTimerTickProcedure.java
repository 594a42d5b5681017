package net.ralsator.tribulation.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

/**
 * Registering on the Forge event bus makes onEntityTick run on every living-entity tick.
 */
@Mod.EventBusSubscriber
public class MobSpellCastTimerTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	/**
	 * Drives up to four spell slots for non-player mobs, one tick at a time. For each slot flagged
	 * tCasted<n>, it builds the spell item named in tMobSpell<n>, feeds it the slot's tick counter
	 * as tCurrentCastTime, and runs the shared cast timer. Once the counter reaches the cast time,
	 * it clears the slot's flag and runs the timer once more with tCasting false. Held spells
	 * instead end randomly after twice the cast time. A slot is also cancelled when the mob has no
	 * target or its VEIL value does not exceed the spell's mana cost.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double index = 0;
		String mobSpellCast = "";
		ItemStack chosenSpell = ItemStack.f_41583_;
		if (!world.m_5776_()) {
			// Only non-player living entities with an ASCENSION attribute and a MIST value above 0
			// are driven here.
			if (!(entity instanceof Player) && entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()) != null && ((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22135_() > 0) {
				for (int index0 = 0; index0 < 4; index0++) {
					index = index + 1;
					// The counter key is the stored tMobSpellCast string with the slot number
					// appended, so a stored "abc" gives "abc2" for slot 2.
					mobSpellCast = entity.getPersistentData().m_128461_("tMobSpellCast") + Math.round(index);
					if (entity.getPersistentData().m_128471_("tCasted" + Math.round(index))) {
						// The item id is lower-cased with the English locale so that
						// locale-specific case rules cannot change the registry name.
						chosenSpell = new ItemStack((ForgeRegistries.ITEMS.getValue(new ResourceLocation(entity.getPersistentData().m_128461_("tMobSpell" + Math.round(index)).toLowerCase(Locale.ENGLISH)))));
						(chosenSpell.m_41784_()).m_128347_("tCurrentCastTime", (entity.getPersistentData().m_128459_(mobSpellCast)));
						// Copying the returned stack means the checks below read the timer's
						// output without touching the stack it returned.
						chosenSpell = (SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, chosenSpell, false)).m_41777_();
						if ((chosenSpell.m_41784_()).m_128471_("tHeld")) {
							// Held spells end only once the counter reaches twice tCastTime, and
							// then with a 1-in-100 roll per tick; with tCastTime 20 the roll
							// starts at tick 40.
							if (entity.getPersistentData().m_128459_(mobSpellCast) >= (chosenSpell.m_41784_()).m_128459_("tCastTime") * 2 && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 100)) {
								(chosenSpell.m_41784_()).m_128379_("tCasting", (false));
								entity.getPersistentData().m_128379_("tCasted" + Math.round(index), (false));
								SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, chosenSpell, false);
							}
						} else if (entity.getPersistentData().m_128459_(mobSpellCast) >= (chosenSpell.m_41784_()).m_128459_("tCastTime")) {
							(chosenSpell.m_41784_()).m_128379_("tCasting", (false));
							entity.getPersistentData().m_128379_("tCasted" + Math.round(index), (false));
							SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, chosenSpell, false);
						}
						// The counter rises on every flagged tick, including the tick a cast ends,
						// and it is never reset here.
						entity.getPersistentData().m_128347_(mobSpellCast, (entity.getPersistentData().m_128459_(mobSpellCast) + 1));
					}
					// This runs for every slot, including unflagged ones. chosenSpell then holds
					// whatever stack was last built, which starts as the empty stack.
					if (((LivingEntity) entity).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_() <= (chosenSpell.m_41784_()).m_128459_("tManaCost") || (entity instanceof Mob _entGetTarg ? _entGetTarg.m_5448_() : null) == null) {
						entity.getPersistentData().m_128379_("tCasted" + Math.round(index), (false));
					}
				}
			}
		}
	}
}
