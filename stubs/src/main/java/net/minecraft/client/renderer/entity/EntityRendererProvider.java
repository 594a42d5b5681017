// Plain stand-in for Minecraft's EntityRendererProvider
package net.minecraft.client.renderer.entity;

import java.util.function.Supplier;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> m_174009_(Context context);

	class Context {
		// a layer registered through RegisterLayerDefinitions is baked from it; vanilla layers are empty parts
		public ModelPart m_174023_(ModelLayerLocation layer) {
			Supplier<LayerDefinition> def = EntityRenderersEvent.standinLayers.get(layer);
			return def == null ? new ModelPart() : def.get().m_171564_();
		}
	}
}
