// Stand-in for Minecraft's ResourcePack (net.minecraft.resource.ResourcePack), intermediary class_3262: files under <type>/<namespace>/<path>.
package net.minecraft;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

public interface class_3262 {
    /** The file, or null when this pack lacks it. */
    class_7367<InputStream> method_14405(class_3264 type, class_2960 id);

    /** Hands every file under namespace/prefix to the consumer. */
    void method_14408(class_3264 type, String namespace, String prefix, class_7664 consumer);

    Set<String> method_14406(class_3264 type);

    // Stand-in for ResourcePack$ResultConsumer, intermediary class_3262$class_7664.
    interface class_7664 extends BiConsumer<class_2960, class_7367<InputStream>> {
    }
}
