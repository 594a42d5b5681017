// Plain stand-in for Minecraft's CompoundTag
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class CompoundTag implements Tag {
	private final Map<String, Object> map = new LinkedHashMap<>();

	private double num(String k) { return map.get(k) instanceof Number n ? n.doubleValue() : 0; }

	/**
	 * Values are kept as plain boxed numbers and strings rather than tag objects as in the real
	 * class; only nested compounds are tags.
	 */
	public void m_128347_(String k, double v) { map.put(k, v); }

	public double m_128459_(String k) { return num(k); }

	public void m_128344_(String k, byte v) { map.put(k, v); }

	public byte m_128445_(String k) { return map.get(k) instanceof Number n ? n.byteValue() : 0; }

	public void m_128379_(String k, boolean v) { map.put(k, (byte) (v ? 1 : 0)); }

	public boolean m_128471_(String k) { return m_128445_(k) != 0; }

	public void m_128359_(String k, String v) { map.put(k, v); }

	public String m_128461_(String k) { return map.get(k) instanceof String s ? s : ""; }

	public Tag m_128365_(String k, Tag v) {
		map.put(k, v);
		return v;
	}

	public CompoundTag m_128469_(String k) { return map.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }

	public boolean m_128441_(String k) { return map.containsKey(k); }

	public void m_128473_(String k) { map.remove(k); }

	public CompoundTag m_6426_() {
		CompoundTag c = new CompoundTag();
		map.forEach((k, v) -> c.map.put(k, v instanceof Tag t ? t.m_6426_() : v));
		return c;
	}

	// Minecraft's binary NBT is not needed: values are doubles, bytes, strings and compounds
	public void standinWrite(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : map.entrySet()) {
			Object v = e.getValue();
			out.writeByte(v instanceof Double ? 'd' : v instanceof Byte ? 'b' : v instanceof String ? 's' : 'c');
			out.writeUTF(e.getKey());
			if (v instanceof Double d)
				out.writeDouble(d);
			else if (v instanceof Byte b)
				out.writeByte(b);
			else if (v instanceof String s)
				out.writeUTF(s);
			else
				((CompoundTag) v).standinWrite(out);
		}
		out.writeByte('e');
	}

	public static CompoundTag standinRead(DataInput in) throws IOException {
		CompoundTag c = new CompoundTag();
		for (int t; (t = in.readByte()) != 'e';) {
			String k = in.readUTF();
			c.map.put(k, t == 'd' ? in.readDouble() : t == 'b' ? in.readByte() : t == 's' ? in.readUTF() : standinRead(in));
		}
		return c;
	}

	public boolean equals(Object o) { return o instanceof CompoundTag c && c.map.equals(map); }

	public int hashCode() { return map.hashCode(); }

	public String toString() {
		StringBuilder b = new StringBuilder("{");
		// Numbers print without the type suffixes of real SNBT, so a stored double 1.5 shows as
		// 1.5, not 1.5d.
		map.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof String s ? "\"" + s + "\"" : v));
		return b.append('}').toString();
	}
}
