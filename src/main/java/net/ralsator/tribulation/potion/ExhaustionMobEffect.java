/*
 * Defines a harmful mob effect with colour value -1 whose override of m_6584_ returns true for
 * every duration and amplifier.
 */
package net.ralsator.tribulation.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ExhaustionMobEffect extends MobEffect {
	public ExhaustionMobEffect() {
		super(MobEffectCategory.HARMFUL, -1);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
