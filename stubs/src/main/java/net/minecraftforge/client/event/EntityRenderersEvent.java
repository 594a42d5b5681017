// Plain stand-in for Forge's EntityRenderersEvent: keeps what is registered
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
	public static final Map<EntityType<?>, EntityRendererProvider<?>> standinRenderers = new LinkedHashMap<>();
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> standinLayers = new LinkedHashMap<>();

	// constructs every registered renderer, as the game does when it loads its resources
	public static Map<EntityType<?>, EntityRenderer<?>> standinCreateRenderers() {
		Map<EntityType<?>, EntityRenderer<?>> out = new LinkedHashMap<>();
		EntityRendererProvider.Context context = new EntityRendererProvider.Context();
		standinRenderers.forEach((type, provider) -> out.put(type, provider.m_174009_(context)));
		return out;
	}

	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) { standinLayers.put(location, supplier); }
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { standinRenderers.put(type, provider); }
	}
}
