// Stand-in for Minecraft's ClientConnection (net.minecraft.network.ClientConnection), intermediary class_2535: open until the player leaves.
package net.minecraft;

public class class_2535 {
    private boolean open = true;

    public boolean method_10758() {
        return open;
    }

    public void disconnect() {
        open = false;
    }
}
