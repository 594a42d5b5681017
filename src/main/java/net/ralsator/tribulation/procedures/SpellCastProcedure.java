/*
 * Pays for a spell cast and hands it to SpellListProcedure with the spell's tAmplifier. When
 * entity is in creative mode, no cost is taken. Otherwise the caster's VEIL attribute must cover
 * the spell's tManaCost. That amount is subtracted and turned into extra exhaustionAmp on the
 * caster's player-variables capability before the cast is dispatched. If VEIL is short, the cast
 * state is cleared and the player is told.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.network.TribulationModVariables;

public class SpellCastProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity caster, Entity entity, ItemStack spell) {
		if (caster == null || entity == null)
			return;
		double manaCost = 0;
		if (new Object() {
			// A ServerPlayer is checked by its game mode. A Player whose level passes the m_5776_
			// test is looked up by profile id through the client, and a null lookup counts as not
			// creative. Any other entity is not creative.
			public boolean checkGamemode(Entity ent) {
				if (ent instanceof ServerPlayer _plr) {
					return (_plr.f_8941_.m_9290_() == GameType.CREATIVE);
				} else if (ent.m_9236_().m_5776_() && ent instanceof Player _plr) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_plr.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				}
				return false;
			}
		}.checkGamemode(entity)) {
			SpellListProcedure.execute(world, x, y, z, caster, entity, spell, spell.m_41784_().m_128459_("tAmplifier"));
		} else {
			// The creative test above looks at entity, but VEIL is paid by caster, which must be a
			// LivingEntity. Equal amounts are enough: VEIL 12 against tManaCost 12 casts and
			// leaves 0, while VEIL 30 leaves 18.
			if (((LivingEntity) caster).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_() >= spell.m_41784_().m_128459_("tManaCost")) {
				((LivingEntity) caster).m_21051_(TribulationModAttributes.VEIL.get())
						.m_22100_(((LivingEntity) caster).m_21051_(TribulationModAttributes.VEIL.get()).m_22115_() - spell.m_41784_().m_128459_("tManaCost"));
				manaCost = spell.m_41784_().m_128459_("tManaCost");
				// Exhaustion grows by SpellExhaustionCalcReturnProcedure's result for the cost
				// paid. A caster without the capability reads a fallback object, and the ifPresent
				// below then writes nothing.
				double _setval = (caster.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).exhaustionAmp
						+ SpellExhaustionCalcReturnProcedure.execute(caster, manaCost);
				caster.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.exhaustionAmp = _setval;
					capability.syncPlayerVariables(caster);
				});
				SpellListProcedure.execute(world, x, y, z, caster, entity, spell, spell.m_41784_().m_128459_("tAmplifier"));
			} else {
				// Clears tCasting and tCurrentCastTime on the spell stack, so a failed payment
				// does not leave the spell mid-cast.
				spell.m_41784_().m_128379_("tCasting", false);
				spell.m_41784_().m_128347_("tCurrentCastTime", 0);
				// The red no_veil message is sent only to a Player whose level fails the m_5776_
				// test.
				if (caster instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("" + "\u00A7c" + Component.m_237115_("tooltip.tribulation.spell.no_veil").getString()), true);
			}
		}
	}
}
