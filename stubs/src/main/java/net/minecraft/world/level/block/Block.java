// Plain stand-in for Minecraft's Block
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.registries.*;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(Properties p) { super(p); }

	public Properties standinProperties() { return f_60439_; }

	public BlockState m_49966_() { return defaultState; }

	public Item m_5456_() { return Item.m_41439_(this); }

	public String m_7705_() {
		ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
	}

	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
}
