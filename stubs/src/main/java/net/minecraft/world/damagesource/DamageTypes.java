// Plain stand-in for Minecraft's DamageTypes
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

/**
 * Declares only nine of the vanilla damage type keys.
 */
public interface DamageTypes {
	ResourceKey<DamageType> f_268444_ = key("freeze");
	ResourceKey<DamageType> f_268450_ = key("lightning_bolt");
	ResourceKey<DamageType> f_268468_ = key("in_fire");
	ResourceKey<DamageType> f_268565_ = key("explosion");
	ResourceKey<DamageType> f_268566_ = key("mob_attack");
	ResourceKey<DamageType> f_268576_ = key("fireball");
	ResourceKey<DamageType> f_268515_ = key("magic");
	ResourceKey<DamageType> f_268671_ = key("fall");
	ResourceKey<DamageType> f_268739_ = key("arrow");

	private static ResourceKey<DamageType> key(String name) { return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)); }
}
