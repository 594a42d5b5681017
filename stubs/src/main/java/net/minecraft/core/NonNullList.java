// Plain stand-in for Minecraft's NonNullList
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private final E[] list;
	private final E fill;

	private NonNullList(E[] list, E fill) {
		this.list = list;
		this.fill = fill;
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E fill) {
		E[] a = (E[]) new Object[size];
		Arrays.fill(a, Objects.requireNonNull(fill));
		return new NonNullList<>(a, fill);
	}

	public E get(int i) { return list[i]; }

	public E set(int i, E e) {
		E old = list[i];
		list[i] = Objects.requireNonNull(e);
		return old;
	}

	public int size() { return list.length; }

	public void clear() { Arrays.fill(list, fill); }
}
