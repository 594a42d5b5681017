/*
 * Spawns a volley of small fireballs from the caster along its look direction, only when the
 * level's m_5776_ check is false. The number of fireballs, the components written into each one
 * and the last two arguments of m_6686_ all scale with the caster's ASCENSION attribute times
 * amplifier. The caster must be a LivingEntity that has ASCENSION, because it is cast and read
 * without a check.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.Level;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class FireballSpellCastProcedure {
	public static void execute(Entity caster, double amplifier) {
		if (caster == null)
			return;
		// The count is ascension × amplifier truncated to int. Ascension 3 with amplifier 1.5
		// gives 4.5, so four fireballs are spawned. Any product below 1 spawns none.
		for (int index0 = 0; index0 < (int) (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get())
				.m_22135_() * amplifier); index0++) {
			Entity _shootFrom = caster;
			Level projectileLevel = _shootFrom.m_9236_();
			if (!projectileLevel.m_5776_()) {
				Projectile _entityToSpawn = new Object() {
					public Projectile getFireball(Level level, Entity shooter, double ax, double ay, double az) {
						AbstractHurtingProjectile entityToSpawn = new SmallFireball(EntityType.f_20527_, level);
						entityToSpawn.m_5602_(shooter);
						// ax, ay and az arrive as the look vector scaled by ascension/10 ×
						// amplifier. Ascension 5 with amplifier 2 scales it by exactly 1.
						entityToSpawn.f_36813_ = ax;
						entityToSpawn.f_36814_ = ay;
						entityToSpawn.f_36815_ = az;
						return entityToSpawn;
					}
				}.getFireball(projectileLevel, caster,
						caster.m_20154_().f_82479_ * (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 10) * amplifier,
						caster.m_20154_().f_82480_ * (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 10) * amplifier,
						caster.m_20154_().f_82481_ * (((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 10) * amplifier);
				_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
				// The last two arguments are 0.05 and 5 times ascension × amplifier. Ascension 4
				// with amplifier 1 gives 0.2 and 20.
				_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_,
						(float) (0.05 * ((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier),
						(float) (5 * ((LivingEntity) caster).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier));
				projectileLevel.m_7967_(_entityToSpawn);
			}
		}
	}
}
