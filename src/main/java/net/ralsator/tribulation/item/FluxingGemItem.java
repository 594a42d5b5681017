/*
 * Plain item with default properties and no behavior of its own.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.item.Item;

public class FluxingGemItem extends Item {
	public FluxingGemItem() {
		super(new Item.Properties());
	}
}
