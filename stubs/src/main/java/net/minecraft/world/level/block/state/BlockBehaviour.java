// Plain stand-in for Minecraft's BlockBehaviour
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	protected final Properties f_60439_;

	protected BlockBehaviour(Properties p) { f_60439_ = p; }

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

	public static class Properties {
		public boolean standinOcclusion = true;

		public static Properties m_284310_() { return new Properties(); }

		/**
		 * Sound type and, below, hardness and resistance are dropped, unlike Minecraft, which
		 * stores them.
		 */
		public Properties m_60918_(SoundType sound) { return this; }

		public Properties m_60913_(float hardness, float resistance) { return this; }

		public Properties m_60955_() {
			standinOcclusion = false;
			return this;
		}
	}
}
