/*
 * Builds the charge-bar text for a skill being charged. The text is the remaining cooldown in
 * seconds when the stack's tCooldown is above zero, and otherwise the string from
 * skill.m_41611_(). It is prefixed with a colour code chosen by how far the entity's tSkillCharge
 * has come toward maxCharge, and it is sent to players only.
 */
package net.ralsator.tribulation.procedures;

import java.text.DecimalFormat;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SkillUseTimerDisplayProcedure {
	public static void execute(Entity entity, ItemStack skill, double maxCharge) {
		if (entity == null)
			return;
		String castBar = "";
		String castBarColor = "";
		double skillCharge = 0;
		if (skill.m_41784_().m_128459_("tCooldown") > 0) {
			// tCooldown counts ticks, and 20 ticks make one second. For example, 30 shows "1.5s",
			// and 100 shows "5s" because the "##.#" pattern drops a trailing zero.
			castBar = "On Cooldown! (" + new DecimalFormat("##.#").format((skill.m_41784_().m_128459_("tCooldown")) / 20) + "s)";
		} else castBar = skill.m_41611_().getString();
		skillCharge = entity.getPersistentData().m_128459_("tSkillCharge");
		// Colour goes from dark red to green as the charge approaches maxCharge
		if (skillCharge >= maxCharge) {
			castBarColor = "§a";
		} else if (skillCharge >= maxCharge * 0.75) {
			castBarColor = "§e";
		} else if (skillCharge >= maxCharge * 0.5) {
			castBarColor = "§6";
		} else if (skillCharge >= maxCharge * 0.25) {
			castBarColor = "§c";
		} else castBarColor = "§4";
		if ((!castBar.isEmpty()) && entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((castBarColor + castBar)), true);
	}
}
