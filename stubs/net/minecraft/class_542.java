// Stand-in for Minecraft's RunArgs (net.minecraft.client.RunArgs), intermediary class_542: what the client is started with.
package net.minecraft;

public class class_542 {
}
