/*
 * Plain item whose only property setting is m_41487_(1); it adds no behavior.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.item.Item;

public class VeilBeamSpellItem extends Item {
	public VeilBeamSpellItem() {
		super(new Item.Properties().m_41487_(1));
	}
}
