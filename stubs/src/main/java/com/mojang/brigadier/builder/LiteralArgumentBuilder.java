// Plain stand-in for Brigadier's LiteralArgumentBuilder
package com.mojang.brigadier.builder;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private LiteralArgumentBuilder(String literal) { super(literal); }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

	public Object parse(StringReader reader) throws CommandSyntaxException {
		if (!reader.readUnquotedString().equals(name))
			throw new CommandSyntaxException(null);
		return null;
	}
}
