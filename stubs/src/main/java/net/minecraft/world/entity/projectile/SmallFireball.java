// Plain stand-in for Minecraft's SmallFireball
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Unlike Minecraft, hits also run on the client and keep the fire even when the damage is refused.
 */
public class SmallFireball extends AbstractHurtingProjectile {
	public SmallFireball(EntityType<? extends SmallFireball> type, Level level) { super(type, level); }

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity e = result.m_82443_();
		e.m_20254_(5);
		e.m_6469_(standinDamage(DamageTypes.f_268576_, this, m_19749_()), 5);
	}

	@Override
	protected void m_6532_(HitResult result) {
		super.m_6532_(result);
		m_146870_();
	}
}
