// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet), intermediary class_7699; the stand-in has no feature flags.
package net.minecraft;

public final class class_7699 {
}
