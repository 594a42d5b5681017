// Plain stand-in for Minecraft's MutableComponent
package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.locale.*;

public class MutableComponent implements Component {
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String text, Object[] args) {
		this.text = text;
		this.args = args;
	}

	public MutableComponent m_7220_(Component c) {
		siblings.add(c);
		return this;
	}

	public MutableComponent m_130946_(String s) { return m_7220_(Component.m_237113_(s)); }

	public String getString() {
		StringBuilder b = new StringBuilder();
		if (args == null)
			b.append(text);
		else {
			Object[] a = args.clone();
			for (int i = 0; i < a.length; i++)
				if (a[i] instanceof Component c)
					a[i] = c.getString();
			String f = Language.m_128107_().m_6834_(text);
			try {
				// With no arguments the text is used raw, so "%%" stays doubled, where Minecraft
				// would print one "%".
				b.append(a.length == 0 ? f : String.format(f, a));
			} catch (RuntimeException e) { b.append(f); }
		}
		siblings.forEach(s -> b.append(s.getString()));
		return b.toString();
	}

	public String toString() { return getString(); }
}
