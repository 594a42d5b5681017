// Plain stand-in for Minecraft's AttributeSupplier
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeSupplier {
	private final Map<Attribute, Double> bases;

	private AttributeSupplier(Map<Attribute, Double> bases) { this.bases = Collections.unmodifiableMap(new LinkedHashMap<>(bases)); }

	public static Builder m_22244_() { return new Builder(); }

	public Map<Attribute, Double> standinBases() { return bases; }

	public static class Builder {
		private final Map<Attribute, Double> bases = new LinkedHashMap<>();

		public Builder() {}

		public Builder(AttributeSupplier s) { bases.putAll(s.bases); }

		public Builder m_22266_(Attribute a) { return m_22268_(a, a.m_22082_()); }

		public Builder m_22268_(Attribute a, double v) {
			bases.put(a, v);
			return this;
		}

		public AttributeSupplier m_22265_() { return new AttributeSupplier(bases); }
	}
}
