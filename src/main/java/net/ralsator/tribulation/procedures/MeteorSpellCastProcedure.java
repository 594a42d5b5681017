/*
 * Casts a meteor spell on the server. It walks a ray out from the caster's eyes along the look
 * direction, one block per step, until it finds a valid damage target near the hit point, reaches
 * a non-empty block, or runs out of range. It then drops the aim point down to the first non-empty
 * block below it. Finally it rains pairs of fireballs, one large and one small, from high above
 * that spot, with the count and horizontal spread scaled by the ASCENSION attribute and the
 * amplifier.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractHurtingProjectile;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class MeteorSpellCastProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		boolean entityFound = false;
		double groundedY = 0;
		double dist = 0;
		double index = 0;
		double lookY = 0;
		double lookZ = 0;
		double lookX = 0;
		if (!world.m_5776_()) {
			// The caster must be a LivingEntity with an ASCENSION attribute. Range is that value
			// times 15, so ASCENSION 2 allows 30 one-block steps.
			dist = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * 15;
			index = 1;
			for (int index0 = 0; index0 < (int) (dist); index0++) {
				// Each step clips a ray from the eye position to eye + look × index, stopping at
				// block colliders and ignoring fluids. The block position of the hit becomes the
				// candidate point; the three clips are identical apart from which coordinate they
				// read.
				lookX = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(index)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_();
				lookY = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(index)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_();
				lookZ = entity.m_9236_().m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(index)), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_();
				{
					Vec3 _center = new Vec3(lookX, lookY, lookZ);
					// Entities within 5.75 blocks of the candidate point are gathered and sorted
					// nearest-first, so the one checked is the closest.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5.75), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
					// only the nearest entity is checked
					for (Entity entityiterator : _entfound) {
						if (DamageDealCheckProcedure.execute(entity, entityiterator, true)) {
							entityFound = true;
							// Snapping the aim to the target's position means the meteors fall on
							// the entity rather than on the ray point.
							lookX = entityiterator.m_20185_();
							lookY = entityiterator.m_20186_();
							lookZ = entityiterator.m_20189_();
						}
						break;
					}
				}
				// Marching stops at a found target or at a non-empty block. Otherwise index grows
				// until it equals the range, and the loop's own bound of (int) dist caps it as
				// well.
				if (entityFound || !world.m_46859_(BlockPos.m_274561_(lookX, lookY, lookZ))) {
					break;
				} else if (index != dist) {
					index = index + 1;
				} else {
					break;
				}
			}
			// descend to the first non-empty block, stopping below the world floor
			groundedY = lookY;
			// The -64 floor stops the descent from looping forever over a column with no blocks,
			// such as the void.
			while (world.m_46859_(BlockPos.m_274561_(lookX, groundedY, lookZ)) && !(groundedY < -64)) {
				groundedY = groundedY - 1;
			}
			// The number of pairs is ASCENSION / 2 × amplifier, but never less than 1. ASCENSION 4
			// with amplifier 1 gives 2 pairs (4 projectiles), and ASCENSION 1 with amplifier 1
			// gives 0.5, which is raised to 1 pair.
			for (int index2 = 0; index2 < (int) (Math.max(1, ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 2 * amplifier)); index2++) {
				if (world instanceof ServerLevel _level) {
					Projectile _entToSpawn = new Object() {
						public Projectile getFireball(Level level, Entity shooter, double ax, double ay, double az) {
							AbstractHurtingProjectile entityToSpawn = new LargeFireball(EntityType.f_20463_, level);
							entityToSpawn.m_5602_(shooter);
							// These three fields hold a constant per-tick acceleration: a small
							// random horizontal drift of ±0.1 and a steady -0.4 pull downward.
							entityToSpawn.f_36813_ = ax;
							entityToSpawn.f_36814_ = ay;
							entityToSpawn.f_36815_ = az;
							return entityToSpawn;
						}
					}.getFireball(_level, entity, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), -0.4, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
					// The horizontal offset is a random ±5 scaled by ASCENSION × amplifier, so
					// stronger casts scatter wider; large fireballs start 100–120 blocks above
					// groundedY.
					_entToSpawn.m_6034_(lookX + Mth.m_216263_(RandomSource.m_216327_(), -5, 5) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier, groundedY + Mth.m_216263_(RandomSource.m_216327_(), 100, 120),
							lookZ + Mth.m_216263_(RandomSource.m_216327_(), -5, 5) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier);
					// The shot direction is zero, so the downward pull set above, not this call,
					// steers the fall.
					_entToSpawn.m_6686_(0, 0, 0, 0.75f, 15);
					_level.m_7967_(_entToSpawn);
				}
				if (world instanceof ServerLevel _level) {
					Projectile _entToSpawn = new Object() {
						public Projectile getFireball(Level level, Entity shooter, double ax, double ay, double az) {
							AbstractHurtingProjectile entityToSpawn = new SmallFireball(EntityType.f_20527_, level);
							entityToSpawn.m_5602_(shooter);
							entityToSpawn.f_36813_ = ax;
							entityToSpawn.f_36814_ = ay;
							entityToSpawn.f_36815_ = az;
							return entityToSpawn;
						}
					}.getFireball(_level, entity, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1), -0.4, Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1));
					// Small fireballs start lower, 80–100 blocks above groundedY, with the same
					// horizontal scatter as the large ones.
					_entToSpawn.m_6034_(lookX + Mth.m_216263_(RandomSource.m_216327_(), -5, 5) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier, groundedY + Mth.m_216263_(RandomSource.m_216327_(), 80, 100),
							lookZ + Mth.m_216263_(RandomSource.m_216327_(), -5, 5) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier);
					_entToSpawn.m_6686_(0, 0, 0, 1, 15);
					_level.m_7967_(_entToSpawn);
				}
			}
		}
		return;
	}
}
