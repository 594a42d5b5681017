// Plain stand-in for Minecraft's TieredItem
package net.minecraft.world.item;

public class TieredItem extends Item {
	public TieredItem(Tier tier, Properties p) { super(p.m_41503_(tier.m_6609_())); }
}
