// Plain stand-in for Minecraft's GoalSelector
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
	public final List<Goal> standinGoals = new ArrayList<>();

	/**
	 * The priority is dropped, so goals stay in insertion order.
	 */
	public void m_25352_(int priority, Goal goal) { standinGoals.add(goal); }
}
