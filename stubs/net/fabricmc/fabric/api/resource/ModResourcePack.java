// Stand-in for Fabric API's ModResourcePack (net.fabricmc.fabric.api.resource.ModResourcePack): the resources of one mod.
package net.fabricmc.fabric.api.resource;

public interface ModResourcePack {
}
