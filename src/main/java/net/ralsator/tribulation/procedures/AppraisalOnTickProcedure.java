/*
 * Runs once per player tick and, on the client side (m_5776_), either clears the player's
 * appraisal flag or draws veil sparks around nearby entities. A player who is not a mage and lacks
 * an ARDOR of at least 25 has appraisal set to false and synced through the player-variables
 * capability. Otherwise, while appraisal is set, entities within 50 blocks of the player are
 * scanned nearest first. Each living entity in that scan that has both VEIL and ASCENSION and a
 * positive veil emits sparks. Their count and spread grow with veil, and their upward speed
 * shrinks with ascension.
 */
package net.ralsator.tribulation.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModParticleTypes;
import net.ralsator.tribulation.network.TribulationModVariables;

@Mod.EventBusSubscriber
public class AppraisalOnTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the work runs once per player tick rather than once
		// per phase.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it forwards null in place of one.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean showParticles = false;
		if (world.m_5776_()) {
			// Appraisal is allowed only for a mage, or for a living entity whose ARDOR value is at
			// least 25; a missing ARDOR attribute counts as not allowed. For example, a non-mage
			// with ARDOR 24 has the flag cleared on every tick.
			if (!IsMageProcedure.execute(entity) && (!(entity instanceof LivingEntity _livEnt4)
					|| _livEnt4.m_21051_(TribulationModAttributes.ARDOR.get()) == null || !((entity instanceof LivingEntity _livEnt6
					? _livEnt6.m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()
					: 0) >= 25))) {
				// Writing false and syncing keeps the flag from staying on for a player who no
				// longer qualifies.
				boolean setval = false;
				entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.appraisal = setval;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).appraisal) {
				// Reached only when appraisal is set. If the capability is absent, a fresh
				// PlayerVariables supplies the flag instead.
				Vec3 center = new Vec3(x, y, z);
				// The zero-size box at the player's position is grown by 50 on every side.
				// Matches, including the player, are then sorted by squared distance so that
				// nearer entities come first.
				List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(50), e -> true).stream()
						.sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center))).toList();
				for (Entity entityiterator : found) {
					// With showVeilAmount set, every scanned entity shows sparks, the player
					// included; otherwise only the player is skipped.
					if ((entity.getCapability(TribulationModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TribulationModVariables.PlayerVariables())).showVeilAmount) {
						showParticles = true;
					} else {
						showParticles = entityiterator == entity ? false : true;
					}
					// Entities lacking VEIL or ASCENSION are passed over, which keeps the
					// attribute reads below from reaching a null.
					if (showParticles && entityiterator instanceof LivingEntity _livEnt6 && _livEnt6.m_21051_(TribulationModAttributes.VEIL.get()) != null && entityiterator instanceof LivingEntity _livEnt24
							&& _livEnt24.m_21051_(TribulationModAttributes.ASCENSION.get()) != null) {
						if ((entityiterator instanceof LivingEntity _livEnt32 ? _livEnt32.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) > 0) {
							// The spark count is (int) max(1, (veil*5e-5)^1.5). Veil 100000 gives
							// 5^1.5 ≈ 11.18, so 11 sparks, while veil 1000 gives about 0.011,
							// which is raised to 1.
							for (int index0 = 0; index0 < (int) (Math.max(1, Math.pow((entityiterator instanceof LivingEntity _livEnt46 ? _livEnt46.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * 5e-5, 1.5))); index0++) {
								// Each spark lands at a random offset. x and z vary by ±veil*5e-5,
								// and y runs from mid-height minus veil*5e-5 to plus veil*1e-4, so
								// veil 100000 spreads sparks ±5 blocks sideways and −5 to +10
								// vertically. The upward speed is 10/(ascension+1)^2: 10 at
								// ascension 0 and 2.5 at ascension 1.
								world.m_7106_(TribulationModParticleTypes.VEIL_SPARK.get(), (entityiterator.m_20185_() + Mth.m_216263_(RandomSource.m_216327_(),
										(entityiterator instanceof LivingEntity _livEnt58 ? _livEnt58.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * -5e-5,
										(entityiterator instanceof LivingEntity _livEnt65 ? _livEnt65.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * 5e-5)),
										(entityiterator.m_20186_() + entityiterator.m_20206_() / 2 + Mth.m_216263_(RandomSource.m_216327_(),
												(entityiterator instanceof LivingEntity _livEnt74 ? _livEnt74.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * -5e-5,
												(entityiterator instanceof LivingEntity _livEnt85 ? _livEnt85.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * 1e-4)),
										(entityiterator.m_20189_() + Mth.m_216263_(RandomSource.m_216327_(),
												(entityiterator instanceof LivingEntity _livEnt92 ? _livEnt92.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * -5e-5,
												(entityiterator instanceof LivingEntity _livEnt113 ? _livEnt113.m_21051_(TribulationModAttributes.VEIL.get()).m_22135_() : -1) * 5e-5)),
										0, 10 / Math.pow((entityiterator instanceof LivingEntity _livEnt122 ? _livEnt122.m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() : -1) + 1, 2), 0);
							}
						}
					}
				}
			}
		}
	}
}
