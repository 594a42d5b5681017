// Plain stand-in for Forge's RegisterCapabilitiesEvent
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
	public <T> void register(Class<T> type) { CapabilityManager.standinCaps.computeIfAbsent(type.getName(), k -> new Capability<>()); }
}
