/*
 * A right-click on the altar trades MIST for one ascension step. It applies only on the server, to
 * living entities whose ASCENSION lies strictly between 0 and 10, and the cost grows with the
 * square of the next level. On success, MIST is reduced, MageAscensionIncreaseProcedure raises
 * ascension by 1, and particles, a sound and a chat message mark the change. Without enough MIST
 * nothing happens.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModParticleTypes;

public class SpiritAltarOnBlockRightClickedProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The cost is (level+1)^2 × 2000, so ascension 3 costs 16×2000 = 32000 and level 9 costs
		// 200000. MIST must be strictly greater than the cost, so holding exactly 32000 is not
		// enough.
		double mistCost = 0;
		// The whole exchange runs only on the server side, so attributes change once per click and
		// messages are sent once.
		if (!world.m_5776_()) {
			// Check if ascension value is initialized and within correct bounds
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21051_(TribulationModAttributes.ASCENSION.get()) != null
				&& _livEnt.m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_() > 0
				&& _livEnt.m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_() < 10) {
				// Calculate the mist cost needed for ascension progress
				mistCost = Math.pow((((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22115_() + 1), 2) * 2000;
				// Check if player has enough mist to ascend
				if (((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22115_() > mistCost) {
					// Subtract the mist cost required for ascension
					((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get())
							.m_22100_((((LivingEntity) entity).m_21051_(TribulationModAttributes.MIST.get()).m_22115_() - mistCost));
					// Call MageAscensionIncreaseProcedure to advance ascension
					MageAscensionIncreaseProcedure.execute(entity, 1);
					// Display particles
					if (world instanceof ServerLevel _level) {
						// Spawns 50 VEIL_SPARK particles around the clicked position, spread 3 on
						// each axis with speed 0.05; only a ServerLevel can send them to clients.
						_level.m_8767_(TribulationModParticleTypes.VEIL_SPARK.get(), x, y, z, 50, 3, 3, 3, 0.05);
					}
					// Play sound
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Plays the totem-use sound at volume 1 and pitch 0.3 in the MASTER
							// category; a null player means no listener is excluded.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.MASTER, 1, (float) 0.3);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.MASTER,
									1, (float) 0.3, false);
						}
					}
					// Notify player
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("You feel a chill in your blood as reality warps around you..."), false);
				}
			}
		}
	}
}
