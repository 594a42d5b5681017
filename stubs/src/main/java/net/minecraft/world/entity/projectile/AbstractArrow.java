// Plain stand-in for Minecraft's AbstractArrow
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	public boolean f_36703_;
	public Pickup f_36705_ = Pickup.DISALLOWED;
	private double baseDamage = 2;
	private int knockback, life;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_(), level);
		m_5602_(shooter);
		if (shooter instanceof Player)
			f_36705_ = Pickup.ALLOWED;
	}

	public void m_36781_(double d) { baseDamage = d; }

	public void m_36735_(int k) { knockback = k; }

	protected ItemStack m_7941_() { return ItemStack.f_41583_; }

	protected void m_7761_(LivingEntity target) {
	}

	@Override
	public void m_8119_() {
		if (f_36703_) {
			m_6075_();
			if (++life >= 1200)
				m_146870_();
		} else {
			m_6075_();
			standinFly(0.05, 0.99);
		}
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity e = result.m_82443_();
		// There is no random bonus for critical arrows here.
		int dmg = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
		Entity owner = m_19749_();
		if (e.m_6469_(standinDamage(DamageTypes.f_268739_, this, owner == null ? this : owner), dmg) && e instanceof LivingEntity le) {
			Vec3 push = m_20184_().m_82542_(1, 0, 1).m_82541_().m_82490_(knockback * 0.6);
			if (knockback > 0)
				le.m_5997_(push.f_82479_, 0.1, push.f_82481_);
			m_7761_(le);
		}
		// Removed even when the hit fails, unlike Minecraft's arrow, which bounces back; no
		// stuck-arrow count or fire is passed on.
		m_146870_();
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		f_36703_ = true;
		m_20256_(Vec3.f_82478_);
	}

	public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
