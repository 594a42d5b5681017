// Plain stand-in for Minecraft's Projectile
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity implements TraceableEntity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

	public void m_5602_(Entity e) { owner = e; }

	@Override
	public Entity m_19749_() { return owner; }

	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		RandomSource r = m_217043_();
		double s = 0.0075 * inaccuracy;
		Vec3 v = new Vec3(x, y, z).m_82541_().m_82520_(r.m_188583_() * s, r.m_188583_() * s, r.m_188583_() * s).m_82490_(velocity);
		m_20256_(v);
		m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
		m_146926_((float) Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
	}

	@Override
	public void m_8119_() {
		m_6075_();
		standinFly(0.03, 0.99);
	}

	protected void standinFly(double gravity, double drag) {
		Vec3 from = m_20182_(), v = m_20184_(), to = from.m_82549_(v);
		HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
		if (hit.m_6662_() != HitResult.Type.MISS && !f_19794_)
			to = hit.m_82450_();
		double best = Double.MAX_VALUE;
		// Only living entities can be hit here, while Minecraft's projectiles hit any entity that
		// can be hit by projectiles.
		for (LivingEntity e : m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82369_(v).m_82400_(1), e -> e != owner && e.m_6084_())) {
			Optional<Vec3> p = e.m_20191_().m_82400_(0.3).m_82371_(from, to);
			if (p.isPresent() && from.m_82557_(p.get()) < best) {
				best = from.m_82557_(p.get());
				hit = new EntityHitResult(e, p.get());
			}
		}
		m_146884_(to);
		// No Forge impact event is posted here, so nothing can cancel the hit, unlike Minecraft.
		if (hit.m_6662_() != HitResult.Type.MISS && !f_19794_) // noPhysics: passes through blocks and entities
			m_6532_(hit);
		v = m_20184_().m_82490_(drag);
		m_20256_(m_20068_() ? v : v.m_82520_(0, -gravity, 0));
	}

	protected void m_6532_(HitResult result) {
		if (result instanceof EntityHitResult e)
			m_5790_(e);
		else if (result instanceof BlockHitResult b)
			m_8060_(b);
	}

	protected void m_5790_(EntityHitResult result) {
	}

	protected void m_8060_(BlockHitResult result) {
	}
}
