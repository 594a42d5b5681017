/*
 * Runs a veil spirit's combat on each server tick. While it has a target, it turns its eyes toward
 * the target's middle and measures the distance. It then rolls four random spell casts whose odds
 * fall as more of its tCasted1–4 flags are set, and it casts a gust at a far target that is not
 * steeply above or below. A target 40 or more blocks away clears all four flags. Every server tick
 * also reapplies a two-tick effect with no particles.
 */
package net.ralsator.tribulation.procedures;


import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.ralsator.tribulation.init.TribulationModItems;

public class VeilSpiritOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The empty stack is replaced only when the gust branch fires.
		ItemStack gustSpell = ItemStack.f_41583_;
		double dist = 0;
		double spellIndex = 0;
		double consecutiveSpells = 0;
		if (!world.m_5776_()) {
			if ((entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null) != null) {
				entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
						new Vec3((entity instanceof Mob _mobEnt1 ? _mobEnt1.m_5448_() : null).m_20185_(), (entity instanceof Mob _mobEnt2 ? _mobEnt2.m_5448_() : null).m_20186_() + ((entity instanceof Mob _mobEnt3 ? _mobEnt3.m_5448_() : null).m_20206_() / 2f),
								(entity instanceof Mob _mobEnt4 ? _mobEnt4.m_5448_() : null).m_20189_()));
				dist = Math
						.sqrt(Math.pow(((entity instanceof Mob _mobEnt5 ? _mobEnt5.m_5448_() : null).m_20185_() - entity.m_20185_()), 2) + Math.pow(((entity instanceof Mob _mobEnt6 ? _mobEnt6.m_5448_() : null).m_20186_() - entity.m_20186_()), 2)
								+ Math.pow(((entity instanceof Mob _mobEnt7 ? _mobEnt7.m_5448_() : null).m_20189_() - entity.m_20189_()), 2));
				// Each recently cast spell makes further casts less likely
				for (int index0 = 0; index0 < 4; index0++) {
					// spellIndex runs from 1 to 4. Math.round turns it into a whole number, so the
					// keys read are "tCasted1" to "tCasted4" rather than "tCasted1.0".
					spellIndex = spellIndex + 1;
					if (entity.getPersistentData().m_128471_("tCasted" + Math.round(spellIndex))) {
						consecutiveSpells = consecutiveSpells + 1;
					}
				}
				// Spells and the gust are tried only while the entity is alive.
				if (entity.m_6084_()) {
					// Each of the four slots is rolled separately over 1 to 200 × (flags + 1).
					// With no flags set, that is 1 in 200 per tick; with two flags, 1 in 600. More
					// than one slot can fire in the same tick.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (200 * (consecutiveSpells + 1)))) {
						MobSpellCastProcedure.execute(world, entity, 1);
					}
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (200 * (consecutiveSpells + 1)))) {
						MobSpellCastProcedure.execute(world, entity, 2);
					}
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (200 * (consecutiveSpells + 1)))) {
						MobSpellCastProcedure.execute(world, entity, 3);
					}
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (200 * (consecutiveSpells + 1)))) {
						MobSpellCastProcedure.execute(world, entity, 4);
					}
					// The gust needs a distance above 17 and a vertical gap no larger than the
					// horizontal one. For example, 20 across and 5 up passes, but 10 across and 15
					// up fails.
					if ((dist > 17) && !(Math.sqrt(Math.pow(((entity instanceof Mob _mobEnt8 ? _mobEnt8.m_5448_() : null).m_20186_() - entity.m_20186_()), 2)) > Math.sqrt((Math
							.pow(((entity instanceof Mob _mobEnt9 ? _mobEnt9.m_5448_() : null).m_20185_() - entity.m_20185_()), 2) + Math.pow(((entity instanceof Mob _mobEnt10 ? _mobEnt10.m_5448_() : null).m_20189_() - entity.m_20189_()), 2))))) {
						gustSpell = new ItemStack(TribulationModItems.GUST_SPELL.get());
						(gustSpell.m_41784_()).m_128347_("tCurrentCastTime", 3);
						SpellCastTimerProcedure.execute(world, x, y, z, entity, entity, gustSpell, false);
					}
				}
				// The flags are cleared whether or not the entity is alive, which restores the
				// full 1-in-200 odds.
				if (dist >= 40) {
					entity.getPersistentData().m_128379_("tCasted1", false);
					entity.getPersistentData().m_128379_("tCasted2", false);
					entity.getPersistentData().m_128379_("tCasted3", false);
					entity.getPersistentData().m_128379_("tCasted4", false);
				}
			}
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
				// A two-tick duration renewed every tick keeps the effect present without a break.
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, (false), (false)));
			}
		}
	}
}
