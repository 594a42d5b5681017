// Plain stand-in for Minecraft's Items
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class Items {
	public static final Item f_41852_ = reg("air");
	public static final Item f_42415_ = reg("diamond");

	private static Item reg(String name) {
		Item i = new Item(new Item.Properties());
		ForgeRegistries.ITEMS.register(new ResourceLocation(name), i);
		return i;
	}
}
