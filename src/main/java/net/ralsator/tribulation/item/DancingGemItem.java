/*
 * Plain item with default properties and no behavior of its own.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.item.Item;

public class DancingGemItem extends Item {
	public DancingGemItem() {
		super(new Item.Properties());
	}
}
