// Plain stand-in for Minecraft's BlockState
package net.minecraft.world.level.block.state;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class BlockState {
	private final Block block;

	public BlockState(Block block) { this.block = block; }

	public Block m_60734_() { return block; }

	public boolean m_204336_(TagKey<Block> tag) { return tag.standinContains(ForgeRegistries.BLOCKS.getKey(block)); }

	/**
	 * Only plain air; Minecraft also counts cave and void air.
	 */
	public boolean m_60795_() { return block == Blocks.f_50016_; }

	public boolean m_60815_() { return block.standinProperties().standinOcclusion; }
}
