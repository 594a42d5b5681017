/*
 * Fires a single MountainSliceEntity owned by and launched from hunter. It starts 0.1 below
 * hunter's m_20188_ height and flies along hunter's look vector at speed 1 with no inaccuracy,
 * carrying 0 damage and 0 knockback.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.entity.MountainSliceEntity;
import net.ralsator.tribulation.init.TribulationModEntities;

public class MountainSliceSkillUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity hunter, double charge, double maxCharge) {
		// Both entity and hunter must be non-null; if either is null, nothing is fired.
		if (entity == null || hunter == null)
			return;
		Entity _shootFrom = hunter;
		Level projectileLevel = _shootFrom.m_9236_();
		// Spawning happens only when hunter's level fails the m_5776_ check.
		if (!projectileLevel.m_5776_()) {
			Projectile _entityToSpawn = new Object() {
				public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
					AbstractArrow entityToSpawn = new MountainSliceEntity(TribulationModEntities.MOUNTAIN_SLICE.get(), level);
					entityToSpawn.m_5602_(shooter);
					entityToSpawn.m_36781_(damage);
					entityToSpawn.m_36735_(knockback);
					entityToSpawn.m_20225_(true);
					return entityToSpawn;
				}
			}.getArrow(projectileLevel, hunter, 0, 0);
			_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
			_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 1, 0);
			projectileLevel.m_7967_(_entityToSpawn);
		}
	}
}
