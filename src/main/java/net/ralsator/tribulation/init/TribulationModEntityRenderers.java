/*
 * Client-only subscriber on the mod bus that binds a renderer factory to each of eleven entity
 * types when the renderer registration event fires. Nine of them use ThrownItemRenderer, while
 * VEIL_SPIRIT and HUNTER get their own renderers. Each get() call requires its entity type to be
 * registered already.
 */
package net.ralsator.tribulation.init;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.ModEntities;
import net.ralsator.tribulation.client.renderer.HunterRenderer;
import net.ralsator.tribulation.client.renderer.VeilSpiritRenderer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TribulationModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The constructor references act as factories that the event calls with its renderer
		// context; no renderer is built here.
		event.registerEntityRenderer(TribulationModEntities.BOREALIS.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.LIGHTSPARK.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.VEIL_SPIRIT.get(), VeilSpiritRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.HUNTER.get(), HunterRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.GALE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.HEATWAVE.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.BLIZZARD.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.CUTTING_WIND.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.BLACK_WIDOW_NET.get(), ThrownItemRenderer::new);
		event.registerEntityRenderer(TribulationModEntities.MOUNTAIN_SLICE.get(), ThrownItemRenderer::new);
		// VEIL_PROJECTILE comes from the ModEntities holder rather than TribulationModEntities, so
		// both holders must be registered before this event fires.
		event.registerEntityRenderer(ModEntities.VEIL_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
