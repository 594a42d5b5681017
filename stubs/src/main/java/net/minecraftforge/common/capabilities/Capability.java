// Plain stand-in for Forge's Capability: one per type name (CapabilityManager)
package net.minecraftforge.common.capabilities;

public class Capability<T> {}
