/*
 * Command handler that sets the MIST attribute of every entity chosen by "name" to the raw
 * "amount", with no flooring or cap. It then reports the first target, the value, the target count
 * and the "mist" label through StatSetCommandFeedbackProcedure.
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

public class SetMistStatCommandProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) {
		try {
			for (Entity entityiterator : EntityArgument.m_91461_(arguments, "name")) {
				((LivingEntity) entityiterator).m_21051_(TribulationModAttributes.MIST.get()).m_22100_(DoubleArgumentType.getDouble(arguments, "amount"));
			}
			// The selector is resolved twice more, once for the first target (null if none) and
			// once for the count shown in the feedback.
			StatSetCommandFeedbackProcedure.execute(arguments.getSource().m_81373_(), EntityArgument.m_91461_(arguments, "name").stream().findFirst().orElse(null), DoubleArgumentType.getDouble(arguments, "amount"), EntityArgument.m_91461_(arguments, "name").size(), "mist");
		} catch (CommandSyntaxException e) {
			// If a CommandSyntaxException occurs, no feedback message is sent. Instead the
			// exception text goes to the command source as an error via m_81352_.
			e.printStackTrace();
			arguments.getSource().m_81352_(Component.m_237113_(e.getMessage()));
		}
	}
}
