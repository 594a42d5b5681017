/*
 * Item whose m_7203_ override keeps the base class's result. When the level's m_5776_ check is
 * false, it also spawns a VeilProjectileEntity owned by the player, shot along the player's
 * m_20154_ vector at speed 1.5 with no inaccuracy.
 */
package net.ralsator.tribulation.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ralsator.tribulation.VeilProjectileEntity;

public class SorrowseerStaffItem extends Item {
	public SorrowseerStaffItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// This result is returned unchanged after the spawn.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		if (!world.m_5776_()) {
			VeilProjectileEntity projectile = new VeilProjectileEntity(entity, world);
			projectile.m_6686_(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_, 1.5f, 0);
			world.m_7967_(projectile);
		}
		return ar;
	}
}
