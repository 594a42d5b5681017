// Plain stand-in for Minecraft's ParticleTypes
package net.minecraft.core.particles;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Holds only six of the vanilla particle types, so any other vanilla name is absent from the
 * registry.
 */
public class ParticleTypes {
	public static final SimpleParticleType f_123744_ = reg("flame");
	public static final SimpleParticleType f_123748_ = reg("happy_villager");
	public static final SimpleParticleType f_123759_ = reg("poof");
	public static final SimpleParticleType f_123767_ = reg("enchant");
	public static final SimpleParticleType f_123796_ = reg("cloud");
	public static final SimpleParticleType f_175821_ = reg("snowflake");

	private static SimpleParticleType reg(String name) {
		SimpleParticleType t = new SimpleParticleType(false);
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), t);
		return t;
	}
}
