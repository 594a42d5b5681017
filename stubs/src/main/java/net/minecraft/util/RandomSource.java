// Plain stand-in for Minecraft's RandomSource, backed by java.util.Random
package net.minecraft.util;

import java.util.*;

public class RandomSource {
	private final Random r;

	private RandomSource(Random r) { this.r = r; }

	public static RandomSource m_216327_() { return new RandomSource(new Random()); }

	public float m_188501_() { return r.nextFloat(); }

	public double m_188500_() { return r.nextDouble(); }

	public int m_188503_(int bound) { return r.nextInt(bound); }

	public double m_188583_() { return r.nextGaussian(); }
}
