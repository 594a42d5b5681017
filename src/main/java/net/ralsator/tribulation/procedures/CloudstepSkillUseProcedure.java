/*
 * Launches master along its look direction with a strength set by ARDOR and by how long the skill
 * was charged. It sets f_19864_, sets f_19789_ to 0, emits particles and plays the parrot-fly
 * sound. Unlike the other procedures, this one does not test m_5776_ before acting.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class CloudstepSkillUseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity master, double cacheTime, double maxTime) {
		if (master == null)
			return;
		double ratio = 0;
		// The ratio is sqrt(ARDOR) times the charge fraction, with cacheTime capped at maxTime;
		// ARDOR 16, cacheTime 10 and maxTime 20 give 4 × 0.5 = 2.
		ratio = Math.sqrt(((LivingEntity) master).m_21051_(TribulationModAttributes.ARDOR.get()).m_22135_()) * ((Math.min(cacheTime, maxTime)) / maxTime);
		{
			Entity _ent = master;
			_ent.f_19864_ = true;
		}
		// The look vector times ratio is added to the current motion rather than replacing it, so
		// existing speed carries over.
		master.m_20256_(new Vec3(((master.m_20184_().m_7096_()) + (master.m_20154_().f_82479_) * ratio),
				((master.m_20184_().m_7098_()) + (master.m_20154_().f_82480_) * ratio),
				((master.m_20184_().m_7094_()) + (master.m_20154_().f_82481_) * ratio)));
		{
			Entity _ent = master;
			_ent.f_19789_ = 0;
		}
		// Five particles at speed 0.1 are emitted, and only when world is a ServerLevel.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123796_, x, y, z, 5, 0, 0, 0, 0.1);
		if (world instanceof Level _level) {
			if (!_level.m_5776_()) {
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.parrot.fly")), SoundSource.HOSTILE, 1, 0.5f);
			} else {
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS
						.getValue(new ResourceLocation("entity.parrot.fly")), SoundSource.HOSTILE, 1, 0.5f, false);
			}
		}
	}
}
