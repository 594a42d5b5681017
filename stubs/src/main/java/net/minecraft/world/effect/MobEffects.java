// Plain stand-in for Minecraft's MobEffects
package net.minecraft.world.effect;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class MobEffects {
	private static final MobEffectCategory B = MobEffectCategory.BENEFICIAL, H = MobEffectCategory.HARMFUL;
	public static final MobEffect f_19597_ = reg("slowness", H, 5926017);
	public static final MobEffect f_19599_ = reg("mining_fatigue", H, 4866583);
	public static final MobEffect f_19600_ = reg("strength", B, 9643043);
	public static final MobEffect f_19605_ = reg("regeneration", B, 13458603);
	public static final MobEffect f_19606_ = reg("resistance", B, 10044730);
	public static final MobEffect f_19609_ = reg("invisibility", B, 8356754);
	public static final MobEffect f_19610_ = reg("blindness", H, 2039587);
	public static final MobEffect f_19612_ = reg("hunger", H, 5797459);
	public static final MobEffect f_19613_ = reg("weakness", H, 4738376);
	public static final MobEffect f_19614_ = reg("poison", H, 5149489);
	public static final MobEffect f_19615_ = reg("wither", H, 3484199);
	public static final MobEffect f_19617_ = reg("absorption", B, 2445989);
	public static final MobEffect f_216964_ = reg("darkness", H, 2696993);

	private static MobEffect reg(String name, MobEffectCategory c, int color) {
		// Each of the thirteen effects is built with category and colour only, without the
		// attribute modifiers, such as slowness on movement speed, that the real registrations
		// add.
		MobEffect e = new MobEffect(c, color);
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), e);
		return e;
	}
}
