// Plain stand-in for Minecraft's RandomStrollGoal
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	private final PathfinderMob mob;
	private final int interval;

	public RandomStrollGoal(PathfinderMob mob, double speed) { this(mob, speed, 120); }

	/**
	 * Speed is dropped here, unlike Minecraft, whose goal walks at it.
	 */
	public RandomStrollGoal(PathfinderMob mob, double speed, int interval) {
		this.mob = mob;
		this.interval = interval;
	}

	protected Vec3 m_7037_() { return mob.m_20182_().m_82520_(mob.m_217043_().m_188503_(21) - 10, 0, mob.m_217043_().m_188503_(21) - 10); }

	@Override
	public boolean m_8036_() { return mob.m_217043_().m_188503_(interval) == 0 && m_7037_() != null; }
}
