// Plain stand-in for Minecraft's TagKey
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public final class TagKey<T> {
	private static final Map<String, TagKey<?>> KEYS = new ConcurrentHashMap<>();
	private final ResourceKey<? extends Registry<T>> registry;
	private final ResourceLocation location;
	private Set<ResourceLocation> members;

	private TagKey(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		this.registry = registry;
		this.location = location;
	}

	@SuppressWarnings("unchecked")
	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return (TagKey<T>) KEYS.computeIfAbsent(registry.m_135782_() + "#" + location, k -> new TagKey<>(registry, location)); }

	public boolean standinContains(ResourceLocation id) { return standinMembers().contains(id); }

	// members in file order, from data/<ns>/tags/<dir>/<path>.json on the classpath ("#tag" entries included)
	public synchronized Set<ResourceLocation> standinMembers() {
		// Members are read once on first use and then cached for good; the real game rebinds tags
		// each time data is reloaded.
		if (members == null)
			members = load(new LinkedHashSet<>(), new HashSet<>());
		return members;
	}

	private Set<ResourceLocation> load(Set<ResourceLocation> out, Set<ResourceLocation> seen) {
		String reg = registry.m_135782_().m_135815_();
		String dir = Set.of("item", "block", "entity_type").contains(reg) ? reg + "s" : reg;
		if (seen.add(location))
			try {
				for (URL url : Collections.list(TagKey.class.getClassLoader().getResources("data/" + location.m_135827_() + "/tags/" + dir + "/" + location.m_135815_() + ".json")))
					try (Reader r = new InputStreamReader(url.openStream(), "UTF-8")) {
						for (JsonElement e : JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("values")) {
							String v = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
							if (v.startsWith("#"))
								m_203882_(registry, new ResourceLocation(v.substring(1))).load(out, seen);
							else
								out.add(new ResourceLocation(v));
						}
					}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		return out;
	}
}
