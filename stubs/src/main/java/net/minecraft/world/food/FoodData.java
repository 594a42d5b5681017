// Plain stand-in for Minecraft's FoodData
package net.minecraft.world.food;

public class FoodData {
	private int food = 20;

	public int m_38702_() { return food; }

	public void m_38705_(int f) { food = f; }

	/**
	 * Saturation is ignored here, unlike Minecraft.
	 */
	public void m_38707_(int f, float sat) {
		food = Math.min(food + f, 20);
	}
}
