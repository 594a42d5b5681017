// Plain stand-in for Minecraft's SoundEvents
package net.minecraft.sounds;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class SoundEvents {
	static {
		// Only eight vanilla sounds are registered, and no fields expose them as the real class
		// does.
		for (String n : new String[] {"block.campfire.crackle", "block.enchantment_table.use", "entity.generic.death", "entity.generic.hurt", "entity.parrot.fly", "entity.player.attack.sweep", "item.armor.equip_leather", "item.totem.use"})
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(n), SoundEvent.m_262824_(new ResourceLocation(n)));
	}
}
