/*
 * Teleports a living caster along its line of sight, up to 5 times its ASCENSION attribute times
 * the amplifier, to the block where a ray cast against block colliders stops. If that block is
 * solid, leaves or ice, the target is moved out of it. It is then lowered onto the nearest block
 * below that can hold it. Fall distance is reset before the move, and a server player's connection
 * is also given the new position so the client matches the server.
 */
package net.ralsator.tribulation.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LevelAccessor;
import net.ralsator.tribulation.init.TribulationModAttributes;

public class TeleportSpellCastProcedure {
	public static void execute(LevelAccessor world, Entity entity, double amplifier) {
		if (entity == null)
			return;
		double distance = 0;
		double xAim = 0;
		double yAim = 0;
		double zAim = 0;
		// The entity must be a LivingEntity because of the cast; reach grows linearly, so
		// ASCENSION 2 with amplifier 1.5 gives 5 * 2 * 1.5 = 15 blocks.
		distance = 5 * ((LivingEntity) entity).m_21051_(TribulationModAttributes.ASCENSION.get()).m_22135_() * amplifier;
		// The same ray is cast once per axis, and each axis takes the whole-number coordinate of
		// the block position where the ray stopped, so the target is block-aligned.
		xAim = (entity.m_9236_()
				.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
				.m_82425_()
				.m_123341_());
		yAim = (entity.m_9236_()
				.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
				.m_82425_()
				.m_123342_());
		zAim = (entity.m_9236_()
				.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(distance)),
						ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, entity))
				.m_82425_()
				.m_123343_());
		// while the target is inside a solid block, shift it by -1 on X and Z until there is head room above it
		while ((world.m_8055_(BlockPos.m_274561_(xAim, yAim, zAim)).m_60815_()
				|| world.m_8055_(BlockPos.m_274561_(xAim, yAim, zAim))
						.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))
				|| world.m_8055_(BlockPos.m_274561_(xAim, yAim, zAim))
						.m_204336_(BlockTags.create(new ResourceLocation("minecraft:ice"))))) {
			// Checks the block at the entity's height minus one above the target; if it is not
			// solid, the target is raised one block and the search ends.
			if (!world.m_8055_(BlockPos.m_274561_(xAim, yAim + entity.m_20206_() - 1, zAim)).m_60815_()) {
				yAim += 1;
				break;
			}
			// With no head room, the target moves diagonally toward negative X and Z; the loop has
			// no step limit and ends only when a free block or head room is found.
			xAim -= 1;
			zAim -= 1;
		}
		// drop down onto the nearest supporting block
		while (!world.m_8055_(BlockPos.m_274561_(xAim, yAim - 0.5, zAim)).m_60815_()
				&& !world.m_8055_(BlockPos.m_274561_(xAim, yAim - 0.5, zAim))
						.m_204336_(BlockTags.create(new ResourceLocation("minecraft:ice")))
				&& !world.m_8055_(BlockPos.m_274561_(xAim, yAim - 0.5, zAim))
						.m_204336_(BlockTags.create(new ResourceLocation("minecraft:leaves")))) {
			// Steps down half a block at a time, testing the block just under the target, and
			// stops below the world's minimum height so the loop ends over the void.
			yAim -= 0.5;
			if (yAim < world.m_141937_()) {
				break;
			}
		}
		// Clearing fall distance keeps the jump from counting as a fall.
		entity.f_19789_ = 0;
		{
			Entity _ent = entity;
			_ent.m_6021_(xAim, yAim, zAim);
			// The player's current yaw and pitch are passed along, so the teleport keeps the way
			// they face.
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(xAim, yAim, zAim, _ent.m_146908_(), _ent.m_146909_());
		}
	}
}
