// Stand-in for Minecraft's Input (net.minecraft.client.input.Input), intermediary class_744: the movement keys held by the player.
package net.minecraft;

public class class_744 {
    public boolean field_3910;
    public boolean field_3909;
    public boolean field_3908;
    public boolean field_3906;
    public boolean field_3904;
}
