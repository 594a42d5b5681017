// Plain stand-in for Forge's RegistryObject
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private final ResourceKey<T> key;
	T value;
	private IForgeRegistry<?> registry;

	@SuppressWarnings({"unchecked", "rawtypes"})
	RegistryObject(ResourceKey registry, ResourceLocation id) {
		this.id = id;
		this.key = ResourceKey.m_135785_(registry, id);
	}

	public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, IForgeRegistry<T> registry) {
		RegistryObject<U> ro = new RegistryObject<>(registry.getRegistryKey(), id);
		ro.registry = registry;
		return ro;
	}

	@SuppressWarnings("unchecked")
	public T get() {
		if (value == null && registry != null)
			value = (T) registry.getValue(id);
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + id);
		return value;
	}

	/**
	 * Never reads the registry: a create()-made object reads absent until get(); Forge resolves on
	 * creation.
	 */
	public boolean isPresent() { return value != null; }

	public ResourceLocation getId() { return id; }

	public ResourceKey<T> getKey() { return key; }
}
