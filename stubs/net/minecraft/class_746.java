// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity), intermediary class_746.
package net.minecraft;

public class class_746 extends class_742 {
    protected final class_310 field_3937;
    public final class_634 networkHandler;
    public class_744 field_3913 = new class_744();

    public class_746(class_310 client, class_638 world, class_634 networkHandler) {
        super(world, networkHandler.getProfile());
        this.field_3937 = client;
        this.networkHandler = networkHandler;
    }

    /**
     * Unlike Minecraft's client player, this tick sends no movement packets.
     */
    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public void method_5842() {
        super.method_5842();
    }
}
