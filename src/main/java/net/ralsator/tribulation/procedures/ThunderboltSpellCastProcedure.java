/*
 * Casts a lightning strike at the first valid target along the caster's view. A ray is pushed one
 * block further each pass until an entity passes DamageDealCheckProcedure or
 * SolidBlockCheckProcedure reports a solid block. The strike point is lowered through air, and a
 * lightning bolt and a small explosion are placed there. Every allowed entity in a cube around the
 * target then takes damage that falls off with distance, and TribulationProjectileDespawnProcedure
 * is called on it.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class ThunderboltSpellCastProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		boolean abort = false;
		boolean skip = false;
		double distance = 0;
		double xAim = 0;
		double yAim = 0;
		double zAim = 0;
		double h = 0;
		double aabb_width = 0;
		double step = 0;
		abort = false;
		skip = false;
		// Maximum reach is ten times ASCENSION: ASCENSION 1.5 gives 15, so the loop below runs at
		// most (int) 15 = 15 passes.
		distance = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * 10;
		step = 1;
		// march along the view ray one block at a time until an entity or a solid block is hit
		for (int index0 = 0; index0 < (int) distance; index0++) {
			// Each pass casts a ray of length step; if a block stops it early, the position stays
			// at that block while step keeps growing.
			xAim = (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
					.m_82425_()
					.m_123341_());
			yAim = (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
					.m_82425_()
					.m_123342_());
			zAim = (entity.m_9236_()
					.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)),
							ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
					.m_82425_()
					.m_123343_());
			{
				final Vec3 _center = new Vec3(xAim, yAim, zAim);
				// Looks only within 0.25 blocks of the block position, nearest entity first, so
				// the closest hurtable entity wins.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.25), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
				// the nearest entity that may be hurt is taken
				for (Entity entityiterator : _entfound) {
					if ((DamageDealCheckProcedure.execute(entity, entityiterator, true))) {
						skip = true;
						xAim = entityiterator.m_20185_();
						yAim = entityiterator.m_20186_();
						zAim = entityiterator.m_20189_();
						break;
					}
				}
			}
			if (skip || SolidBlockCheckProcedure.execute(world, xAim, yAim, zAim, true)) {
				break;
			}
			// Ends the march once step reaches the full reach, even when the pass count has not
			// run out.
			if (step == distance) {
				break;
			}
			step = step + 1;
		}
		// h starts at the target height and falls through air blocks until it meets a non-air
		// block or passes -64, so the bolt and explosion land on the ground beneath.
		h = yAim;
		while (world.m_46859_(BlockPos.m_274561_(xAim, h, zAim)) && !(h < -64)) {
			h = h - 1;
		}
		if (world instanceof ServerLevel _level) {
			// The bolt is spawned only on a server level; on other level types this step is
			// skipped.
			LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
			entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(xAim, h, zAim)));
			entityToSpawn.m_20874_(true);
			_level.m_7967_(entityToSpawn);
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				// Explosion of strength 2 caused by the caster, without fire, placed at the
				// lowered height h and run only off the client.
				_level.m_254877_(entity,
						new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_),
								entity),
						null, xAim, h, zAim, 2, false, Level.ExplosionInteraction.MOB);
			}
		}
		// Width is twice ASCENSION, so the box reaches ASCENSION blocks on each side of the
		// target; ASCENSION 3 covers 3 blocks each way.
		aabb_width = ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * 2;
		{
			final Vec3 _center = new Vec3(xAim, yAim, zAim);
			// The damage box is centred on yAim, not the lowered h, so it stays at the aim height.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(aabb_width / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				if ((DamageDealCheckProcedure.execute(entity, entityiterator, true))) {
					// distance is reused here for each entity's straight-line distance from the
					// target.
					distance = Math.sqrt(Math.pow(entityiterator.m_20185_() - xAim, 2) + Math.pow(entityiterator.m_20186_() - yAim, 2) + Math.pow(entityiterator.m_20189_() - zAim, 2));
					// Base damage is 0.75 / max(1, d) * amplifier before
					// SpellDamageCalculationProcedure: at d = 3 with amplifier 2 it is 0.5, and
					// anything within one block gets the full 0.75 * amplifier.
					entityiterator.m_6469_(new DamageSource(
							world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_), entity),
							(float) SpellDamageCalculationProcedure.execute(entity, 0.75 / Math.max(1, distance) * amplifier));
					TribulationProjectileDespawnProcedure.execute(entity, entityiterator);
				}
			}
		}
	}
}
