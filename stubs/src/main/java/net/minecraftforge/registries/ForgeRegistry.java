// Plain stand-in for Forge's ForgeRegistry
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.tags.*;

public class ForgeRegistry<V> implements IForgeRegistry<V>, Registry<V> {
	private static final Map<ResourceKey<?>, ForgeRegistry<?>> ALL = new HashMap<>();
	private final ResourceKey<Registry<V>> key;
	private final Function<ResourceLocation, V> loader;
	private String[] boot;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	// vanilla entries register when their classes (boot) load; a loader makes data-driven entries on demand
	ForgeRegistry(String name, Function<ResourceLocation, V> loader, String... boot) {
		this.key = ResourceKey.m_135788_(new ResourceLocation(name));
		this.boot = boot;
		this.loader = loader;
		ALL.put(key, this);
	}

	public static ForgeRegistry<?> byKey(ResourceKey<?> key) {
		ForgeRegistries.ITEMS.getRegistryKey();
		return ALL.get(key);
	}

	/**
	 * Loads each listed class once, so their static fields register on the first lookup, which
	 * Forge registries do not do.
	 */
	private ForgeRegistry<V> boot() {
		String[] b = boot;
		boot = new String[0];
		for (String c : b)
			try {
				Class.forName(c, true, ForgeRegistry.class.getClassLoader());
			} catch (ClassNotFoundException e) {}
		return this;
	}

	public ResourceKey<Registry<V>> getRegistryKey() { return key; }

	public void register(ResourceLocation id, V value) {
		if (byId.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		byValue.put(value, id);
	}

	public boolean containsKey(ResourceLocation id) { return boot().byId.containsKey(id); }

	public V getValue(ResourceLocation id) { return boot().byId.get(id); }

	public ResourceLocation getKey(V value) { return boot().byValue.get(value); }

	public Collection<V> getValues() { return Collections.unmodifiableCollection(boot().byId.values()); }

	public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
		Set<Map.Entry<ResourceKey<V>, V>> out = new LinkedHashSet<>();
		boot().byId.forEach((id, v) -> out.add(Map.entry(ResourceKey.m_135785_(key, id), v)));
		return out;
	}

	public Holder.Reference<V> m_246971_(ResourceKey<V> k) {
		V v = getValue(k.m_135782_());
		// Creates and registers a missing entry through the loader, while Minecraft's registries
		// add nothing on lookup.
		if (v == null && loader != null && (v = loader.apply(k.m_135782_())) != null)
			register(k.m_135782_(), v);
		if (v == null)
			throw new IllegalStateException("Missing key in " + key.m_135782_() + ": " + k.m_135782_());
		return new Holder.Reference<>(k, v);
	}

	public ITagManager<V> tags() {
		return tag -> random -> {
			List<V> l = tag.standinMembers().stream().map(this::getValue).filter(Objects::nonNull).toList();
			return l.isEmpty() ? Optional.empty() : Optional.of(l.get(random.m_188503_(l.size())));
		};
	}
}
