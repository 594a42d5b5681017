// Plain stand-in for Minecraft's MeshDefinition
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
