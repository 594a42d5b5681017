// Plain stand-in for Minecraft's Holder
package net.minecraft.core;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
	T m_203334_();

	boolean m_203656_(TagKey<T> tag);

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public T m_203334_() { return value; }

		public boolean m_203656_(TagKey<T> tag) { return tag.standinContains(key.m_135782_()); }
	}
}
