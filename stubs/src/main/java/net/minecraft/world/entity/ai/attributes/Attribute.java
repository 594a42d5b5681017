// Plain stand-in for Minecraft's Attribute
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;
	private boolean syncable;

	/**
	 * The description id is dropped here; Minecraft's Attribute keeps it.
	 */
	protected Attribute(String descriptionId, double defaultValue) { this.defaultValue = defaultValue; }

	public double m_22082_() { return defaultValue; }

	public boolean m_22086_() { return syncable; }

	public Attribute m_22084_(boolean s) {
		syncable = s;
		return this;
	}

	public double m_6740_(double v) { return v; }
}
