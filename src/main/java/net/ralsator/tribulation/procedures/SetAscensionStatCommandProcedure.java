/*
 * Command handler that sets the ASCENSION attribute of every entity chosen by the "name" selector,
 * using m_22100_. The value is the floor of "amount", capped at 10. When amount is exactly 0, MIST
 * and VEIL are set to 0 as well. It then reports the first target, the capped value, the number of
 * targets and the "ascension" label through StatSetCommandFeedbackProcedure.
 */
package net.ralsator.tribulation.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class SetAscensionStatCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			// Example: amount 12.7 floors to 12 and is capped to 10, while amount 3.9 becomes 3. A
			// negative amount is floored but not raised.
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "name")) {
				((LivingEntity) entityiterator).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22100_(Math.min(10, Math.floor(DoubleArgumentType.getDouble(arguments, "amount"))));
				// The zero test uses the raw amount. So 0.5 floors to 0 for ascension but does not
				// reset MIST and VEIL.
				if (DoubleArgumentType.getDouble(arguments, "amount") == 0) {
					((LivingEntity) entityiterator).m_21051_(TribulationModAttributes.MIST.get()).m_22100_(Math.floor(DoubleArgumentType.getDouble(arguments, "amount")));
					((LivingEntity) entityiterator).m_21051_(TribulationModAttributes.VEIL.get()).m_22100_(Math.floor(DoubleArgumentType.getDouble(arguments, "amount")));
				}
			}
			// The selector is evaluated again here: once for the first target, or null if there is
			// none, and once for the count.
			StatSetCommandFeedbackProcedure.execute(arguments.getSource().m_81373_(), EntityArgument.m_91461_(arguments, "name").stream().findFirst().orElse(null), Math.min(10, Math.floor(DoubleArgumentType.getDouble(arguments, "amount"))), EntityArgument.m_91461_(arguments, "name").size(), "ascension");
		} catch (CommandSyntaxException e) {
			// A CommandSyntaxException from the argument reads stops the loop. The feedback is
			// then skipped, and the message is sent back to the source as an error with m_81352_.
			e.printStackTrace();
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
		}
	}
}
