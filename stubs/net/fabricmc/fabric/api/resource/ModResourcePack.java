// Stand-in for Fabric API's ModResourcePack (net.fabricmc.fabric.api.resource.ModResourcePack): the resources of one mod.
package net.fabricmc.fabric.api.resource;

import net.minecraft.class_3262;

public interface ModResourcePack extends class_3262 {
}
