// Plain stand-in for Forge's RegisterEvent
package net.minecraftforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

/**
 * Lacks Forge's register overload taking a RegisterHelper consumer.
 */
public class RegisterEvent extends Event implements IModBusEvent {
	private final ResourceKey<? extends Registry<?>> key;

	public RegisterEvent(ResourceKey<? extends Registry<?>> key) { this.key = key; }

	public ResourceKey<? extends Registry<?>> getRegistryKey() { return key; }

	@SuppressWarnings("unchecked")
	public <T> IForgeRegistry<T> getForgeRegistry() { return (IForgeRegistry<T>) ForgeRegistry.byKey(key); }

	public <T> void register(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, Supplier<T> value) {
		if (registry == key)
			this.<T>getForgeRegistry().register(id, value.get());
	}
}
