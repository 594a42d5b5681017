/*
 * Sends the command feedback "Set <stat> to <amount> for <targets>" to the source when it is a
 * player, on the server side only; any null argument sends nothing.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class StatSetCommandFeedbackProcedure {

	public static void execute(Entity source, Entity target, double amount, double targetCount, String stat) {
		if (source == null || target == null || stat == null)
			return;
		Object statAmount = amount;
		String targetStr = "";
		// Whole amounts print without a decimal part, so 5.0 shows as "5", while 2.5 stays "2.5".
		if (amount == Math.round(amount))
			statAmount = Math.round(amount);
		// With more than one target, the count is shown, as in "3 players"; otherwise the single
		// target's display name is used.
		if (targetCount > 1) {
			targetStr = Math.round(targetCount) + " players";
		} else {
			targetStr = target.m_5446_().getString();
		}
		if (source instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("Set " + stat + " to " + statAmount + " for " + targetStr), false);
	}
}
