// Plain stand-in for Minecraft's Blocks
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraftforge.registries.*;

public class Blocks {
	public static final Block f_50016_ = reg("air", Properties.m_284310_().m_60955_());
	public static final Block f_50069_ = reg("stone", Properties.m_284310_());
	/**
	 * Plain non-occluding blocks, unlike Minecraft's liquid water and melting frosted ice.
	 */
	public static final Block f_49990_ = reg("water", Properties.m_284310_().m_60955_());
	public static final Block f_50449_ = reg("frosted_ice", Properties.m_284310_().m_60955_());

	private static Block reg(String name, Properties p) {
		Block b = new Block(p);
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), b);
		return b;
	}
}
