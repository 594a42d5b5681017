/*
 * Implements a plain projectile on AbstractArrow with no per-tick procedure of its own. On the
 * client it appears as the BOREALIS_SPELL item, it yields no pickup item, and it discards itself
 * once f_36703_ is set. Hitting a living entity reduces that entity's m_21234_ value by one.
 */
package net.ralsator.tribulation.entity;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ralsator.tribulation.init.TribulationModEntities;
import net.ralsator.tribulation.init.TribulationModItems;

/**
 * With _interface, ItemSupplier exists only in the client build of the class, alongside the
 * client-only m_7846_.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class BorealisEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * Used by the client factory; the packet is ignored in favour of the registered BOREALIS type.
	 */
	public BorealisEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(TribulationModEntities.BOREALIS.get(), world);
	}

	public BorealisEntity(EntityType<? extends BorealisEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return new ItemStack(TribulationModItems.BOREALIS_SPELL.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// The value is read and rewritten one lower after super, with no floor, so a count of 0
		// becomes -1.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The only custom tick logic is removal, on the first tick after super leaves f_36703_
		// true.
		if (this.f_36703_)
			this.m_146870_();
	}
}
