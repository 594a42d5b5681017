// Plain stand-in for Minecraft's Attributes
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Minecraft's zombie reinforcement and horse jump strength attributes do not exist here.
 */
public class Attributes {
	public static final Attribute f_22276_ = reg("generic.max_health", 20, 1, 1024, true);
	public static final Attribute f_22277_ = reg("generic.follow_range", 32, 0, 2048, false);
	public static final Attribute f_22278_ = reg("generic.knockback_resistance", 0, 0, 1, false);
	public static final Attribute f_22279_ = reg("generic.movement_speed", 0.7, 0, 1024, true);
	public static final Attribute f_22280_ = reg("generic.flying_speed", 0.4, 0, 1024, true);
	public static final Attribute f_22281_ = reg("generic.attack_damage", 2, 0, 2048, false);
	public static final Attribute f_22282_ = reg("generic.attack_knockback", 0, 0, 5, false);
	public static final Attribute f_22283_ = reg("generic.attack_speed", 4, 0, 1024, true);
	public static final Attribute f_22284_ = reg("generic.armor", 0, 0, 30, true);
	public static final Attribute f_22285_ = reg("generic.armor_toughness", 0, 0, 20, true);

	public static final Attribute f_22286_ = reg("generic.luck", 0, -1024, 1024, true);

	private static Attribute reg(String name, double def, double min, double max, boolean sync) {
		Attribute a = new RangedAttribute("attribute.name." + name, def, min, max).m_22084_(sync);
		ForgeRegistries.ATTRIBUTES.register(new ResourceLocation(name), a);
		return a;
	}
}
