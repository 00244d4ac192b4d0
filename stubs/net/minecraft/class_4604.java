// Stand-in for Minecraft's Frustum (net.minecraft.client.render.Frustum), intermediary class_4604: renderers are handed one, and the stand-in culls nothing by it.
package net.minecraft;

public class class_4604 {
}
