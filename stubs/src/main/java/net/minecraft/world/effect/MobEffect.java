// Plain stand-in for Minecraft's MobEffect
package net.minecraft.world.effect;

import net.minecraft.world.entity.*;

public class MobEffect {
	protected MobEffect(MobEffectCategory category, int color) {}

	public boolean m_6584_(int duration, int amplifier) { return false; }

	public void m_6742_(LivingEntity entity, int amplifier) {}
}
