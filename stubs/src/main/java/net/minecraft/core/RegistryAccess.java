// Plain stand-in for Minecraft's RegistryAccess
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class RegistryAccess {
	public static final RegistryAccess STANDIN = new RegistryAccess();

	@SuppressWarnings("unchecked")
	public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
		Registry<E> r = (Registry<E>) ForgeRegistry.byKey(key);
		if (r == null)
			throw new IllegalStateException("Missing registry: " + key);
		return r;
	}
}
