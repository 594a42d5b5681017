// Plain stand-in for Minecraft's Language
package net.minecraft.locale;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;

public class Language {
	/**
	 * One fixed English instance; the real class swaps in the language the player has selected.
	 */
	private static final Language INSTANCE = new Language();
	private final Map<String, String> map = new HashMap<>();
	private final Set<String> loaded = new HashSet<>();

	public static Language m_128107_() { return INSTANCE; }

	// assets/<ns>/lang/en_us.json of each namespace the key could name, read once
	public synchronized String m_6834_(String key) {
		for (String ns : ("minecraft." + key).split("\\."))
			if (ns.matches("[a-z0-9_-]+") && loaded.add(ns))
				try {
					for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + ns + "/lang/en_us.json")))
						try (Reader r = new InputStreamReader(url.openStream(), "UTF-8")) {
							JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
						}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
		return map.getOrDefault(key, key);
	}
}
