/*
 * Applies a one-time spawn setup to a HunterEntity on its EntityJoinLevelEvent, only where m_5776_
 * is false. It has a 1-in-10 chance of putting a darksteel sword in the main hand. It also rolls
 * values from 10 to 25 as additive modifiers on MALICE, ARDOR and RESOLVE. A tSpawned flag in
 * persistent data marks the entity as done, so later joins of the same entity skip the setup. The
 * public two-argument execute runs the same logic with no event.
 */
package net.ralsator.tribulation.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.entity.HunterEntity;
import net.ralsator.tribulation.init.TribulationModAttributes;
import net.ralsator.tribulation.init.TribulationModItems;

@Mod.EventBusSubscriber
public class HunterOnInitialEntitySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Every entity that joins a level passes through here; the filtering happens in execute.
		execute(event, event.getLevel(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		List<ItemStack> spells = new ArrayList<>();
		double randMalice = 0;
		double randArdor = 0;
		double randResolve = 0;
		if (!world.m_5776_()) {
			// The tSpawned check stops a second join of the same entity from rolling the sword and
			// stats again.
			if (entity instanceof HunterEntity && !entity.getPersistentData().m_128471_("tSpawned")) {
				// A 1-to-10 roll of 1 equips the sword; otherwise the hand is left as it was.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
					if (entity instanceof LivingEntity _entity) {
						// Builds a stack of exactly one sword and places it in the main hand.
						ItemStack _setstack = new ItemStack(TribulationModItems.DARKSTEEL_SWORD.get()).m_41777_();
						_setstack.m_41764_(1);
						_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
						if (_entity instanceof Player _player)
							_player.m_150109_().m_6596_();
					}
				}
				// The three rolls are independent, so the attributes usually receive different
				// bonuses.
				randMalice = Mth.m_216271_(RandomSource.m_216327_(), 10, 25);
				randArdor = Mth.m_216271_(RandomSource.m_216327_(), 10, 25);
				randResolve = Mth.m_216271_(RandomSource.m_216327_(), 10, 25);
				// All three modifiers share one UUID and the name "hunter", but each goes on a
				// different attribute. m_22125_ adds the modifier only when m_22109_ returns false
				// for it.
				if (!((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get())
						.m_22109_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randMalice, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(TribulationModAttributes.MALICE.get())
							.m_22125_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randMalice,
									AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get())
						.m_22109_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randArdor, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(TribulationModAttributes.ARDOR.get())
							.m_22125_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randArdor,
									AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get())
						.m_22109_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randResolve, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(TribulationModAttributes.RESOLVE.get())
							.m_22125_(new AttributeModifier(UUID.fromString("25338209-1a7c-46a1-b403-ecb61b7c48a5"), "hunter", randResolve,
									AttributeModifier.Operation.ADDITION));
				}
				// The flag is written last, after the sword roll and all three modifiers have run.
				entity.getPersistentData().m_128379_("tSpawned", true);
			}
		}
	}
}
