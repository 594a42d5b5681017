// Plain stand-in for Brigadier's StringReader
package com.mojang.brigadier;

public class StringReader {
	private final String string;
	private int cursor;
	public StringReader(String string) { this.string = string; }
	public int getCursor() { return cursor; }
	public void setCursor(int cursor) { this.cursor = cursor; }
	public boolean canRead() { return cursor < string.length(); }
	public String getRemaining() { return string.substring(cursor); }

	// the next word, up to a space; the spaces after it are skipped
	public String readUnquotedString() {
		int start = cursor;
		while (canRead() && string.charAt(cursor) != ' ')
			cursor++;
		String word = string.substring(start, cursor);
		while (canRead() && string.charAt(cursor) == ' ')
			cursor++;
		return word;
	}
}
