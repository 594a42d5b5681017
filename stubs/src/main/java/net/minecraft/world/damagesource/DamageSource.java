// Plain stand-in for Minecraft's DamageSource
package net.minecraft.world.damagesource;

import javax.annotation.*;
import net.minecraft.core.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causing;

	public DamageSource(Holder<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) {
		this.type = type;
		// The direct entity is dropped and only the causing one is kept; the real class keeps
		// both.
		this.causing = causing;
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity entity) { this(type, entity, entity); }

	public DamageSource(Holder<DamageType> type) { this(type, null, null); }

	public Entity m_7639_() { return causing; }

	public String m_19385_() { return type.m_203334_().msgId(); }

	public boolean m_269533_(TagKey<DamageType> tag) { return type.m_203656_(tag); }
}
