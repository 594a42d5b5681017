/*
 * Runs each server tick for a slash projectile fired by a shooter. On its first tick the
 * projectile loses gravity and stores the shooter's look vector as tVecX/Y/Z, so later turning
 * never steers it. Each tick it plays a sweep sound, moves along the stored vector scaled by
 * sqrt(ARDOR) / 8, and shows a sweep particle. It explodes with power 5 when the solid-block check
 * passes and once for every valid target within reach. It is removed when a hit target survives,
 * when tLife passes RESOLVE + 20, or at once if the shooter lacks a MALICE attribute.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class MountainSliceProjectileTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity projectile) {
		if (entity == null || projectile == null)
			return;
		double scaling = 0;
		double reach = 0;
		double power = 0;
		if (!world.m_5776_()) {
			projectile.f_19794_ = true;
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 0.1f, 0.3f);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.sweep")), SoundSource.HOSTILE, 0.1f, 0.3f, false);
				}
			}
			// The gravity flag doubles as a first-tick marker: it is set right after this check,
			// so the look vector is captured only once.
			if (!projectile.m_20068_()) {
				projectile.m_20242_(true);
				projectile.getPersistentData().m_128347_("tVecX", entity.m_20154_().f_82479_);
				projectile.getPersistentData().m_128347_("tVecY", entity.m_20154_().f_82480_);
				projectile.getPersistentData().m_128347_("tVecZ", entity.m_20154_().f_82481_);
			}
			// A shooter that is not living, or has no MALICE attribute, makes the projectile
			// discard itself at once.
			if (entity instanceof LivingEntity && ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()) != null) {
				// Both scaling and reach grow with the square root of ARDOR. ARDOR 16 gives a
				// speed scale of 0.5 and a reach of 2, and the search box below uses half of that
				// reach.
				scaling = Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()) / 8;
				power = 5;
				reach = Math.sqrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()) / 2;
				projectile.m_20256_(new Vec3((projectile.getPersistentData().m_128459_("tVecX")) * scaling, (projectile.getPersistentData().m_128459_("tVecY")) * scaling, (projectile.getPersistentData().m_128459_("tVecZ")) * scaling));
				if (world instanceof ServerLevel _level) {
					// The particle command runs at permission level 4 with its output suppressed,
					// at the projectile's position.
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:sweep_attack ~ ~ ~ 0 0 0 0 1 force");
				}
				if (SolidBlockCheckProcedure.execute(world, x, y, z, true)) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The explosion is credited to the shooter, and its damage source uses
							// a damage type looked up from the registry.
							_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), null, x, y, z, (float) power, false,
									Level.ExplosionInteraction.MOB);
						}
					}
				}
				// The velocity is set again after the explosion, so any push from the blast does
				// not bend the projectile's path.
				projectile.m_20256_(new Vec3((projectile.getPersistentData().m_128459_("tVecX")) * scaling, (projectile.getPersistentData().m_128459_("tVecY")) * scaling, (projectile.getPersistentData().m_128459_("tVecZ")) * scaling));
				{
					Vec3 _center = new Vec3(x, y, z);
					// Every entity in the box is visited, not just the nearest, so each valid
					// target sets off its own explosion at the projectile's position.
					List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(reach / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
							.toList();
					for (Entity entityiterator : _entfound) {
						if (DamageDealCheckProcedure.execute(entity, entityiterator, true)) {
							if (world instanceof Level _level) {
								if (!_level.m_5776_()) {
									_level.m_254877_(entity, new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), null, x, y, z, (float) power, false,
											Level.ExplosionInteraction.MOB);
								}
							}
							TribulationProjectileDespawnProcedure.execute(entity, entityiterator);
							// The projectile is removed only if the hit entity is still alive
							// afterwards, so a kill lets the slash carry on.
							if (entityiterator.m_6084_()) {
								if (!projectile.m_9236_().m_5776_())
									projectile.m_146870_();
							}
						}
					}
				}
				// The velocity is restored a third time after the hit blasts, keeping the flight
				// straight for the next tick.
				projectile.m_20256_(new Vec3((projectile.getPersistentData().m_128459_("tVecX")) * scaling, (projectile.getPersistentData().m_128459_("tVecY")) * scaling, (projectile.getPersistentData().m_128459_("tVecZ")) * scaling));
				// tLife starts at 0 when unset. With RESOLVE 10 it counts up to 30, and the
				// projectile is removed on the tick it would pass 30.
				if (projectile.getPersistentData().m_128459_("tLife") < ((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get()).m_22135_() + 20) {
					projectile.getPersistentData().m_128347_("tLife", (projectile.getPersistentData().m_128459_("tLife") + 1));
				} else {
					if (!projectile.m_9236_().m_5776_())
						projectile.m_146870_();
				}
			} else {
				if (!projectile.m_9236_().m_5776_())
					projectile.m_146870_();
			}
		}
		return;
	}
}
