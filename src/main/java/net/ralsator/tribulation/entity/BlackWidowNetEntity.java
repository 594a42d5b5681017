/*
 * Implements a projectile on top of AbstractArrow that shows the BLACK_WIDOW_NET_SKILL item as its
 * client-side look and leaves no item to pick up. Each tick runs the base update, then
 * BlackWidowNetProjectileTickProcedure with position and owner, then removes itself once f_36703_
 * is set. A living entity it hits has its m_21234_ value lowered by one.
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
import net.ralsator.tribulation.procedures.BlackWidowNetProjectileTickProcedure;

/**
 * The _interface argument strips ItemSupplier outside the client, which is why m_7846_ is also
 * client-only.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class BlackWidowNetEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * This constructor is used by the custom client factory. The packet is ignored and the
	 * registered BLACK_WIDOW_NET type is used.
	 */
	public BlackWidowNetEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(TribulationModEntities.BLACK_WIDOW_NET.get(), world);
	}

	public BlackWidowNetEntity(EntityType<? extends BlackWidowNetEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return new ItemStack(TribulationModItems.BLACK_WIDOW_NET_SKILL.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// This runs after super, reading the count and writing it back one lower with no floor, so
		// 0 becomes -1.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The procedure runs before the f_36703_ check, so it also runs on the tick in which the
		// flag becomes set.
		BlackWidowNetProjectileTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_19749_(), this);
		if (this.f_36703_)
			this.m_146870_();
	}
}
