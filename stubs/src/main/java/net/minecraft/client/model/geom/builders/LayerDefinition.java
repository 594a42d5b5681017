// Plain stand-in for Minecraft's LayerDefinition
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
	private LayerDefinition() {}

	/**
	 * Mesh and texture size are dropped; baking always gives an empty part.
	 */
	public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) { return new LayerDefinition(); }

	public ModelPart m_171564_() { return new ModelPart(); }
}
