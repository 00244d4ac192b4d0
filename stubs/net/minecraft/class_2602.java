// Stand-in for Minecraft's ClientPlayPacketListener (net.minecraft.network.listener.ClientPlayPacketListener), intermediary class_2602.
package net.minecraft;

public interface class_2602 extends class_2547 {
}
