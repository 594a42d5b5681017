/*
 * On the client's mod bus, ties Modelsorrow_seer.LAYER_LOCATION to its createBodyLayer factory, so
 * the layer definition can later be found by that location.
 */
package net.ralsator.tribulation.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.tribulation.client.model.Modelsorrow_seer;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TribulationModModels {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(Modelsorrow_seer.LAYER_LOCATION, Modelsorrow_seer::createBodyLayer);
    }
}
