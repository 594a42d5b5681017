/*
 * Renders VeilSpiritEntity as a humanoid model baked from ModelLayers.f_171162_ and passes a
 * shadow size of 0.5 to the parent renderer.
 */
package net.ralsator.tribulation.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ralsator.tribulation.entity.VeilSpiritEntity;

public class VeilSpiritRenderer extends HumanoidMobRenderer<VeilSpiritEntity, HumanoidModel<VeilSpiritEntity>> {
	public VeilSpiritRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
	}

	/**
	 * The entity is ignored, so every instance uses the vanilla zombie texture.
	 */
	@Override
	public ResourceLocation m_5478_(VeilSpiritEntity entity) {
		return new ResourceLocation("minecraft:textures/entity/zombie/zombie.png");
	}
}
