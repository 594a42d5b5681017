/*
 * Drives the descending-star skill on every living tick, while m_5776_ is false and the
 * tDescendingStarSkill flag is set. While the entity is not m_20096_, each tick adds 1 to
 * tDescendingStarAmp, resets f_19789_, sets f_19864_, forces a straight-down velocity and emits
 * one particle. Once it is m_20096_, the flag is cleared, an explosion is made whose power grows
 * with the stored count and MALICE, and the count is reset.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;

@Mod.EventBusSubscriber
public class DescendingStarSkillTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_() && entity.getPersistentData().m_128471_("tDescendingStarSkill")) {
			if (entity.m_20096_()) {
				entity.getPersistentData().m_128379_("tDescendingStarSkill", (false));
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254877_(entity,
								new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268566_), entity), null, x, y, z, (float) Math.sqrt(
										Math.min(entity.getPersistentData().m_128459_("tDescendingStarAmp"), 25) + ((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_()),
								false, Level.ExplosionInteraction.MOB);
				}
				// Resetting here means the next use starts counting from 0.
				entity.getPersistentData().m_128347_("tDescendingStarAmp", 0);
			} else {
				entity.getPersistentData().m_128347_("tDescendingStarAmp", (entity.getPersistentData().m_128459_("tDescendingStarAmp") + 1));
				entity.f_19789_ = 0;
				entity.f_19864_ = true;
				// The fall speed is the cube root of MALICE base, capped at 4: base 27 gives 3,
				// while base 125 would give 5 and is held to 4.
				entity.m_20256_(new Vec3(0, Math.min(Math.cbrt(((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get()).m_22115_()), 4) * (-1), 0));
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123796_, x, y, z, 1, 0, 0, 0, 0);
			}
		}
	}
}
