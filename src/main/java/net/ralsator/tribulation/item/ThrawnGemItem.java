/*
 * Plain item with default properties and no behavior of its own.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.item.Item;

public class ThrawnGemItem extends Item {
	public ThrawnGemItem() {
		super(new Item.Properties());
	}
}
