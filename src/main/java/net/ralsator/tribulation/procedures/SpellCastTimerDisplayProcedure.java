/*
 * Shows cast progress as the spell's name, coloured by how far tCurrentCastTime has got relative
 * to castTime. With castTime 20: below 10 is red, 10 up to 20 is gold, and 20 up to 40 is green.
 * At exactly 40 it is aqua if tHeld is set, otherwise green. Above 40 nothing is shown.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SpellCastTimerDisplayProcedure {
	public static void execute(Entity caster, ItemStack spell, double castTime) {
		if (caster == null)
			return;
		String castBar = "";
		String castBarColor = "";
		// Past twice castTime the bar is hidden. Only the exact value 2 × castTime reaches the
		// tHeld colour choice below.
		if (spell.m_41784_().m_128459_("tCurrentCastTime") > castTime * 2) {
		} else {
			castBar = spell.m_41611_().getString();
			if (spell.m_41784_().m_128459_("tCurrentCastTime") >= castTime * 2) {
				if (spell.m_41784_().m_128471_("tHeld")) {
					castBarColor = "\u00A7b";
				} else {
					castBarColor = "\u00A7a";
				}
			} else if (spell.m_41784_().m_128459_("tCurrentCastTime") >= castTime) {
				castBarColor = "\u00A7a";
			} else if (spell.m_41784_().m_128459_("tCurrentCastTime") >= castTime * 0.5) {
				castBarColor = "\u00A76";
			} else {
				castBarColor = "\u00A7c";
			}
			// An empty text from m_41611_ sends nothing. Otherwise the bar goes only to a Player
			// whose level fails the m_5776_ test.
			if (!castBar.isEmpty()) {
				if (caster instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(castBarColor + castBar), true);
			}
		}
	}
}
