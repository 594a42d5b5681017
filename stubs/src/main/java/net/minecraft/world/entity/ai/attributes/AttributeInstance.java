// Plain stand-in for Minecraft's AttributeInstance
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
	private final Attribute attribute;
	private double base;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<UUID> permanent = new HashSet<>();

	/**
	 * Unlike Minecraft, no dirty callback is taken, so no attribute map learns of changes.
	 */
	public AttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.base = attribute.m_22082_();
	}

	public Attribute m_22099_() { return attribute; }

	public double m_22115_() { return base; }

	public void m_22100_(double v) { base = v; }

	public Set<AttributeModifier> m_22122_() { return new LinkedHashSet<>(modifiers.values()); }

	public boolean m_22109_(AttributeModifier m) { return modifiers.containsKey(m.m_22209_()); }

	public void m_22118_(AttributeModifier m) {
		if (modifiers.putIfAbsent(m.m_22209_(), m) != null)
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
	}

	public void m_22125_(AttributeModifier m) {
		m_22118_(m);
		permanent.add(m.m_22209_());
	}

	public void m_22120_(UUID id) {
		modifiers.remove(id);
		permanent.remove(id);
	}

	public boolean m_22127_(UUID id) {
		if (!permanent.contains(id))
			return false;
		m_22120_(id);
		return true;
	}

	public void m_22132_() {
		modifiers.clear();
		permanent.clear();
	}

	/**
	 * Recomputed on each call here; Minecraft caches it until something changes.
	 */
	public double m_22135_() {
		double v = base;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.ADDITION)
				v += m.m_22218_();
		double r = v;
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE)
				r += v * m.m_22218_();
		for (AttributeModifier m : modifiers.values())
			if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL)
				r *= 1 + m.m_22218_();
		return attribute.m_6740_(r);
	}
}
