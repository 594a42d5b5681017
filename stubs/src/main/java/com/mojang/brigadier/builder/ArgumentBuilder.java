// Plain stand-in for Brigadier's ArgumentBuilder: the builders are the command tree's nodes
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	public Predicate<S> requirement = s -> true;
	public Command<S> command;
	public final String name;
	protected ArgumentBuilder(String name) { this.name = name; }
	/**
	 * Same-named children are both kept here; Brigadier merges them.
	 */
	public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }
	public T executes(Command<S> command) { this.command = command; return (T) this; }
	// reads this node's word (null) or argument value from the reader
	public abstract Object parse(StringReader reader) throws CommandSyntaxException;
}
