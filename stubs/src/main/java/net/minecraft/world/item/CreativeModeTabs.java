// Plain stand-in for Minecraft's CreativeModeTabs
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> f_256731_ = reg("spawn_eggs");

	@SuppressWarnings("unchecked")
	private static ResourceKey<CreativeModeTab> reg(String name) {
		ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation(name));
		((ForgeRegistry<CreativeModeTab>) ForgeRegistry.byKey(Registries.f_279569_)).register(key.m_135782_(), CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup." + name)).m_257652_());
		return key;
	}
}
