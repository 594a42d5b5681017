/*
 * Spawns one VEIL_SPARK particle with m_7106_ at the block's horizontal centre, 0.8 above its
 * base, with a speed of 0.1 along y only.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModParticleTypes;

public class RuneForgeOnRandomClientDisplayTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		world.m_7106_(TribulationModParticleTypes.VEIL_SPARK.get(), x + 0.5, y + 0.8, z + 0.5, 0, 0.1, 0);
	}
}
