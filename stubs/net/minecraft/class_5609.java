// Stand-in for Minecraft's ModelData (net.minecraft.client.model.ModelData), intermediary class_5609.
package net.minecraft;

import java.util.ArrayList;

/** A model definition: a root part with no cuboids and no offset, to which the parts are added. */
public final class class_5609 {
    private final class_5610 root = new class_5610(new ArrayList<>(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

    public class_5610 method_32111() {
        return root;
    }
}
