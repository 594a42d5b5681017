// Plain stand-in for Minecraft's AttributeMap
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import javax.annotation.*;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		supplier.standinBases().forEach((a, v) -> {
			AttributeInstance i = new AttributeInstance(a);
			i.m_22100_(v);
			instances.put(a, i);
		});
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute a) { return instances.get(a); }

	public Collection<AttributeInstance> m_22170_() { return instances.values().stream().filter(i -> i.m_22099_().m_22086_()).toList(); }
}
