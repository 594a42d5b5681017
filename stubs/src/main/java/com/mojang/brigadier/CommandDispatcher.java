// Plain stand-in for Brigadier's CommandDispatcher: walks the tree along the input's words, then runs the command
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
	/**
	 * Returns nothing in this stub, unlike Brigadier, whose register returns the built
	 * LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> args = new HashMap<>();
		String[] error = {"Unknown or incomplete command: " + input};
		Command<S> command = walk(roots, new StringReader(input), source, args, error);
		if (command == null)
			throw new CommandSyntaxException(error[0]);
		return command.run(new CommandContext<>(source, args));
	}

	private Command<S> walk(List<ArgumentBuilder<S, ?>> nodes, StringReader reader, S source, Map<String, Object> args, String[] error) {
		int start = reader.getCursor();
		for (ArgumentBuilder<S, ?> node : nodes) {
			reader.setCursor(start);
			if (node.requirement.test(source))
				try {
					args.put(node.name, node.parse(reader));
					Command<S> found = reader.canRead() ? walk(node.children, reader, source, args, error) : node.command;
					if (found != null)
						return found;
				} catch (CommandSyntaxException e) {
					if (e.getMessage() != null)
						error[0] = e.getMessage();
				}
		}
		return null;
	}
}
