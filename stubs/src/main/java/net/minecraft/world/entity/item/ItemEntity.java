// Plain stand-in for Minecraft's ItemEntity
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack stack = ItemStack.f_41583_;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.stack = stack;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// There is no pickup delay, despawn timer or merging of items here, unlike Minecraft.
		if (!m_9236_().m_5776_())
			for (Player p : m_9236_().m_6443_(Player.class, m_20191_().m_82400_(1), p -> p.m_6084_()))
				if (p.m_150109_().m_36054_(stack)) {
					m_146870_();
					return;
				}
	}
}
