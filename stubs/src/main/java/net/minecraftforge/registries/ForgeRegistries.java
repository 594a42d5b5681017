// Plain stand-in for Forge's ForgeRegistries
package net.minecraftforge.registries;

import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;

/**
 * Only these registries; Forge's class also has FLUIDS, BLOCK_ENTITY_TYPES and more.
 */
public class ForgeRegistries {
	private static final String MC = "net.minecraft.";
	public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("block", null, MC + "world.level.block.Blocks");
	public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("item", null, MC + "world.item.Items");
	public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>("mob_effect", null, MC + "world.effect.MobEffects");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>("sound_event", null, MC + "sounds.SoundEvents");
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>("enchantment", null, MC + "world.item.enchantment.Enchantments");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>("entity_type", null, MC + "world.entity.EntityType");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>("particle_type", null, MC + "core.particles.ParticleTypes");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu", null, MC + "world.inventory.MenuType");
	public static final IForgeRegistry<Attribute> ATTRIBUTES = new ForgeRegistry<>("attribute", null, MC + "world.entity.ai.attributes.Attributes", "net.minecraftforge.common.ForgeMod");
	static final ForgeRegistry<CreativeModeTab> TABS = new ForgeRegistry<>("creative_mode_tab", null, MC + "world.item.CreativeModeTabs");
	static final ForgeRegistry<DamageType> DAMAGE_TYPES = new ForgeRegistry<>("damage_type", DamageType::standinLoad);
}
