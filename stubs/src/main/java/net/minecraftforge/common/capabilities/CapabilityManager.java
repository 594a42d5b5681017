// Plain stand-in for Forge's CapabilityManager
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

public class CapabilityManager {
	public static final Map<String, Capability<?>> standinCaps = new LinkedHashMap<>();
	public static <T> Capability<T> get(CapabilityToken<T> token) { return (Capability<T>) standinCaps.computeIfAbsent(token.getType(), k -> new Capability<>()); }
}
