/*
 * Fires a burst of HeatwaveEntity projectiles from just below the caster's m_20188_ height, all
 * aimed along one look vector at speed 1. Both the count and the inaccuracy scale with the
 * caster's ASCENSION attribute value times amplifier.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.ralsator.tribulation.entity.HeatwaveEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModEntities;

public class HeatwaveSpellCastProcedure {
	public static void execute(Entity caster, double amplifier) {
		// The caster is cast to LivingEntity below, so it must be one.
		if (caster == null)
			return;
		// Like Borealis: a spread of projectiles along the caster's look, more and wider with ascension x amplifier
		for (int index0 = 0; index0 < (int) Math.max(1, (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 1.5) * amplifier); index0++) {
			Entity _shootFrom = caster;
			Level projectileLevel = _shootFrom.m_9236_();
			if (!projectileLevel.m_5776_()) {
				Projectile _entityToSpawn = new Object() {
					public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
						AbstractArrow entityToSpawn = new HeatwaveEntity(TribulationModEntities.HEATWAVE.get(), level);
						entityToSpawn.m_5602_(shooter);
						entityToSpawn.m_36781_(damage);
						entityToSpawn.m_36735_(knockback);
						entityToSpawn.m_20225_(true);
						return entityToSpawn;
					}
				}.getArrow(projectileLevel, caster, 0, 0);
				_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
				// Inaccuracy is ascension * 5 * amplifier, for example 15 for ascension 3 and
				// amplifier 1, so higher values widen the spread.
				_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1, (float) (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * 5 * amplifier));
				projectileLevel.m_7967_(_entityToSpawn);
			}
		}
	}
}
