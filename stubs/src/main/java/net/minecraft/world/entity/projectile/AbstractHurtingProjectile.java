// Plain stand-in for Minecraft's AbstractHurtingProjectile
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
	public double f_36813_, f_36814_, f_36815_;

	protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) { super(type, level); }

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, double dx, double dy, double dz, Level level) {
		this(type, level);
		m_6034_(x, y, z);
		Vec3 p = new Vec3(dx, dy, dz).m_82541_().m_82490_(0.1);
		f_36813_ = p.f_82479_;
		f_36814_ = p.f_82480_;
		f_36815_ = p.f_82481_;
	}

	public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity shooter, double dx, double dy, double dz, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), dx, dy, dz, level);
		m_5602_(shooter);
	}

	@Override
	public void m_8119_() {
		m_6075_();
		// Water does not slow it here; Minecraft's inertia drops in water.
		standinFly(0, 0.95);
		if (!m_213877_())
			m_20256_(m_20184_().m_82520_(f_36813_, f_36814_, f_36815_));
	}
}
