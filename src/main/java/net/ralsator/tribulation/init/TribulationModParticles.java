/*
 * Registers the client-only provider for the VEIL_SPARK particle type when the mod event bus fires
 * the particle-provider registration event.
 */
package net.ralsator.tribulation.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.client.particle.VeilSparkParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TribulationModParticles {

	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// VeilSparkParticle::provider is handed the sprite set loaded for VEIL_SPARK, so spawned
		// particles can draw their textures from it.
		event.registerSpriteSet(TribulationModParticleTypes.VEIL_SPARK.get(), VeilSparkParticle::provider);
	}
}
