// Plain stand-in for Minecraft's LargeFireball
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class LargeFireball extends AbstractHurtingProjectile {
	public int f_37197_ = 1;

	public LargeFireball(EntityType<? extends LargeFireball> type, Level level) { super(type, level); }

	@Override
	protected void m_5790_(EntityHitResult result) { result.m_82443_().m_6469_(standinDamage(DamageTypes.f_268576_, this, m_19749_()), 6); }

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		// Fire is always on here; Minecraft ties it to the mob-griefing rule.
		m_9236_().m_255391_(this, m_20185_(), m_20186_(), m_20189_(), f_37197_, true, Level.ExplosionInteraction.MOB);
		m_146870_();
	}
}
