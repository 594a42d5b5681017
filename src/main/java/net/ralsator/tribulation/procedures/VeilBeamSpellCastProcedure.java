/*
 * Casts a veil beam on the server side. It first draws a ring of spark particles just in front of
 * the caster and plays the beam sound at x, y, z. It then fires one beam per whole point of the
 * caster's ascension value. Each beam advances one block per step, leaving a spark at each step. A
 * beam ends at the first solid block, where it explodes, or at any nearby entity that
 * DamageDealCheckProcedure accepts; that entity is damaged, exploded at and passed to
 * TribulationProjectileDespawnProcedure. Ring size, beam reach and explosion strength all grow
 * with ascension.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModParticleTypes;

public class VeilBeamSpellCastProcedure {
	/**
	 * The entity is cast to LivingEntity without a check and must carry the ascension attribute.
	 * x, y and z are used only for the sound position. The amplifier scales the ring radius, the
	 * particle count and the beam range, and it is passed on to the damage calculation.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double amplifier) {
		if (entity == null)
			return;
		double range = 0;
		double x_pos = 0;
		double y_pos = 0;
		double z_pos = 0;
		double step = 0;
		double particleNum = 0;
		double vX = 0;
		double vY = 0;
		double vZ = 0;
		double particleStep = 0;
		double arcAngle = 0;
		double radAngle = 0;
		double radYaw = 0;
		double radPitch = 0;
		double angle = 0;
		double radius = 0;
		boolean beamDespawn = false;
		if (!world.m_5776_()) {
			// Both ring values grow with the square root of ascension. For example, ascension 4
			// and amplifier 1 give radius 2 and 40 particles.
			radius = Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) * amplifier;
			particleNum = 20 * Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_()) * amplifier;
			arcAngle = 360;
			// Yaw is shifted by 90 degrees and pitch is negated so the two angles form the basis
			// the ring vectors below are built from.
			radYaw = Math.toRadians(entity.m_146908_() + 90);
			radPitch = Math.toRadians(entity.m_146909_() * -1);
			// Ring of particles around the point one block ahead of the caster's eyes, perpendicular to the look direction
			for (int index0 = 0; index0 < (int) particleNum; index0++) {
				// particleStep advances once per loop, so the particles are spread evenly around
				// the circle: 40 particles sit 9 degrees apart.
				angle = particleStep * (arcAngle / particleNum);
				radAngle = Math.toRadians(angle);
				// The sin/cos terms cancel so that (vX, vY, vZ) always has length 1. Each spark
				// therefore lies exactly radius blocks from the ring's centre.
				vX = -1 * ((Math.sin(radAngle) * Math.sin(radPitch) * Math.cos(radYaw) + Math.cos(radAngle) * Math.sin(radYaw)));
				vY = Math.sin(radAngle) * Math.cos(radPitch);
				vZ = -1 * (Math.sin(radAngle) * Math.sin(radPitch) * Math.sin(radYaw)) + Math.cos(radAngle) * Math.cos(radYaw);
				// The centre is the integer block position where a one-block ray from the eyes
				// ends or hits, shifted by the look vector. The same ray is cast once for each
				// axis.
				x_pos = entity.m_9236_()
						.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1)), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82425_().m_123341_()
						+ entity.m_20154_().f_82479_ + radius * vX;
				y_pos = entity.m_9236_()
						.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1)), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82425_().m_123342_()
						+ entity.m_20154_().f_82480_ + radius * vY;
				z_pos = entity.m_9236_()
						.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(1)), ClipContext.Block.COLLIDER,
								ClipContext.Fluid.NONE, entity))
						.m_82425_().m_123343_()
						+ entity.m_20154_().f_82481_ + radius * vZ;
				if (world instanceof ServerLevel _level)
					_level.m_8767_(TribulationModParticleTypes.VEIL_SPARK.get(), x_pos, (y_pos + (entity.m_20206_() / 2f)), z_pos, 1, 0, 0, 0, 0);
				particleStep = particleStep + 1;
			}
			// Ascension 4 with amplifier 1 gives 40 steps per beam.
			range = 10 * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier;
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:veil_beam")), SoundSource.HOSTILE, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("tribulation:veil_beam")),
							SoundSource.HOSTILE, 1, 1, false);
				}
			}
			// One beam per ascension level, each advancing block by block until it hits a solid block or a valid target
			for (int index1 = 0; index1 < (int) ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_(); index1++) {
				// Resetting step makes every beam start one block out from the eyes. Clearing the
				// flag lets a later beam fly after an earlier one has stopped.
				step = 1;
				beamDespawn = false;
				for (int index2 = 0; index2 < (int) range; index2++) {
					// The ray is cast step blocks along the view. If a block is in the way, the
					// clip ends there, so the beam position stops at the obstacle instead of
					// passing through it.
					x_pos = entity.m_9236_()
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123341_();
					y_pos = entity.m_9236_()
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123342_();
					z_pos = entity.m_9236_()
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(step)), ClipContext.Block.COLLIDER,
									ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123343_();
					// The look vector is scaled by step / range, so this nudge grows from almost
					// nothing at the first step to a full block at the last.
					x_pos = x_pos + (entity.m_20154_().f_82479_ * (step / range));
					y_pos = y_pos + (entity.m_20154_().f_82480_ * (step / range));
					z_pos = z_pos + (entity.m_20154_().f_82481_ * (step / range));
					// Each axis gets jitter of up to ±0.1 × ascension; ascension 4 allows up to
					// 0.4 blocks. This jitter is what makes the separate beams diverge from one
					// another.
					x_pos = x_pos + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_();
					y_pos = y_pos + (entity.m_20206_() / 2f) + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_();
					z_pos = z_pos + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_();
					{
						Entity _ent = entity;
						// The spark is spawned through a server command at permission level 4
						// using "force @a", so every player is sent it.
						if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null)
							_ent.m_20194_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(), (_ent.m_9236_() instanceof ServerLevel _slevel ? _slevel : null), 4,
											_ent.m_7755_().getString(), _ent.m_5446_(), _ent.m_9236_().m_7654_(), _ent),
									("particle tribulation:veil_spark " + x_pos + " " + y_pos + " " + z_pos + " 0 0 0 0 1 force @a"));
					}
					// A solid block at the beam point triggers an explosion of strength ascension
					// / 5; ascension 5 gives strength 1. The entity check below still runs for
					// this same step before the loop breaks.
					if (SolidBlockCheckProcedure.execute(world, x_pos, y_pos, z_pos, true)) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254877_(entity,
										new DamageSource(
												world.m_9598_().m_175515_(Registries.f_268580_)
														.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("tribulation:veil"))),
												entity),
										null, x_pos, y_pos, z_pos, (float) (((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 5),
										false, Level.ExplosionInteraction.MOB);
							}
						}
						beamDespawn = true;
					}
					{
						Vec3 _center = new Vec3(x_pos, y_pos, z_pos);
						// The search covers a 1.5-block cube around the point, sorted nearest
						// first. The filter accepts everything, including the caster, so
						// DamageDealCheckProcedure decides who counts.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.75), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// The loop does not break after a hit, so every accepted entity at
							// this step is damaged and exploded at.
							if (DamageDealCheckProcedure.execute(entity, entityiterator, true)) {
								entityiterator.m_6469_(new DamageSource(
										world.m_9598_().m_175515_(Registries.f_268580_)
												.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("tribulation:veil"))),
										entity), (float) SpellDamageCalculationProcedure.execute(entity, amplifier));
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_254877_(entity,
												new DamageSource(
														world.m_9598_().m_175515_(Registries.f_268580_)
																.m_246971_(
																		ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("tribulation:veil"))),
														entity),
												null, x_pos, y_pos, z_pos, (float) (((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() / 5),
												false, Level.ExplosionInteraction.MOB);
									}
								}
								TribulationProjectileDespawnProcedure.execute(entity, entityiterator);
								beamDespawn = true;
							}
						}
					}
					// The beam ends only after the whole step has been handled; otherwise step
					// grows by one and the ray lengthens.
					if (beamDespawn)
						break;
					step = step + 1;
				}
			}
		}
	}
}
