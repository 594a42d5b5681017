// Plain stand-in for Minecraft's HurtByTargetGoal
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final PathfinderMob mob;

	/**
	 * Ignored here; Minecraft skips attackers of these classes.
	 */
	public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) { this.mob = mob; }

	@Override
	public boolean m_8036_() { return mob.m_21188_() != null; }
}
