/*
 * Checked on every living entity's tick. On the server side, an entity whose persistent data holds
 * tBlackWidowNet fires one BlackWidowNetEntity along its look vector, with speed rising with the
 * stored value. The key is then removed, so the next tick does not fire again.
 */
package net.ralsator.tribulation.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.entity.BlackWidowNetEntity;
import net.ralsator.tribulation.init.TribulationModEntities;

@Mod.EventBusSubscriber
public class BlackWidowNetSkillTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers without an event; it behaves the same as the tick handler.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// BlackWidowNetSkillUseProcedure stores the charge in tBlackWidowNet: throw the net with it, then clear it
		if (!entity.m_9236_().m_5776_() && entity.getPersistentData().m_128441_("tBlackWidowNet")) {
			Entity _shootFrom = entity;
			Level projectileLevel = _shootFrom.m_9236_();
			if (!projectileLevel.m_5776_()) {
				Projectile _entityToSpawn = new Object() {
					public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
						AbstractArrow entityToSpawn = new BlackWidowNetEntity(TribulationModEntities.BLACK_WIDOW_NET.get(), level);
						entityToSpawn.m_5602_(shooter);
						entityToSpawn.m_36781_(damage);
						entityToSpawn.m_36735_(knockback);
						entityToSpawn.m_20225_(true);
						return entityToSpawn;
					}
				}.getArrow(projectileLevel, entity, 0, 0);
				// The net starts at the entity's x and z, 0.1 below its m_20188_ height.
				_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
				// Speed is 0.5 + min(value, 20) / 40, with no inaccuracy, so it climbs from 0.5 to
				// a cap of 1.0. A stored 8 gives 0.7, and a stored 20 or 40 both give 1.0.
				_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, (float) (0.5 + Math.min(entity.getPersistentData().m_128459_("tBlackWidowNet"), 20) / 40), 0);
				projectileLevel.m_7967_(_entityToSpawn);
			}
			entity.getPersistentData().m_128473_("tBlackWidowNet");
		}
	}
}
