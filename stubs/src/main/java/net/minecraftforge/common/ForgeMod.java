// Plain stand-in for Forge's ForgeMod
package net.minecraftforge.common;

import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraftforge.registries.*;

public class ForgeMod {
	public static final RegistryObject<Attribute> SWIM_SPEED = reg("swim_speed", 1, 0, 1024);
	public static final RegistryObject<Attribute> NAMETAG_DISTANCE = reg("nametag_distance", 64, 0, 64);
	public static final RegistryObject<Attribute> ENTITY_GRAVITY = reg("entity_gravity", 0.08, -8, 8);
	public static final RegistryObject<Attribute> BLOCK_REACH = reg("block_reach", 4.5, 0, 1024);
	public static final RegistryObject<Attribute> ENTITY_REACH = reg("entity_reach", 3, 0, 1024);
	public static final RegistryObject<Attribute> STEP_HEIGHT_ADDITION = reg("step_height_addition", 0, -512, 512);

	private static RegistryObject<Attribute> reg(String name, double def, double min, double max) {
		ResourceLocation id = new ResourceLocation("forge", name);
		ForgeRegistries.ATTRIBUTES.register(id, new RangedAttribute("forge." + name, def, min, max).m_22084_(true));
		return RegistryObject.create(id, ForgeRegistries.ATTRIBUTES);
	}
}
