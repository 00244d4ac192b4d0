// Stand-in for Minecraft's Resource (net.minecraft.resource.Resource), intermediary class_3298: one file and the pack it came from.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {
    private final class_3262 field_40054;
    private final class_7367<InputStream> field_38685;

    public class_3298(class_3262 pack, class_7367<InputStream> inputSupplier) {
        this.field_40054 = pack;
        this.field_38685 = inputSupplier;
    }

    public class_3262 method_45304() {
        return field_40054;
    }

    public InputStream method_14482() throws IOException {
        return field_38685.get();
    }
}
