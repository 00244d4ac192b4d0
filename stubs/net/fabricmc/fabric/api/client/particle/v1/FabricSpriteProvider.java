// Stand-in for Fabric API's FabricSpriteProvider (net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider).
package net.fabricmc.fabric.api.client.particle.v1;

import net.minecraft.class_4002;

/** The sprites of one particle type, as handed to its factory. */
public interface FabricSpriteProvider extends class_4002 {
}
