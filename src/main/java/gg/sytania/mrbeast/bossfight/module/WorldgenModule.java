/*
 * Registers the CODEC of two chunk generator classes in class_7923.field_41157 under
 * mrbeastbossfight50k:prebuilt and mrbeastbossfight50k:credits, so world data naming either id
 * decodes through that class's codec.
 */
package gg.sytania.mrbeast.bossfight.module;

import gg.sytania.mrbeast.bossfight.world.CreditsChunkGenerator;
import gg.sytania.mrbeast.bossfight.world.PrebuiltChunkGenerator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class WorldgenModule {

    public static void register() {
        class_2378.method_10230(class_7923.field_41157, new class_2960("mrbeastbossfight50k", "prebuilt"), PrebuiltChunkGenerator.CODEC);
        class_2378.method_10230(class_7923.field_41157, new class_2960("mrbeastbossfight50k", "credits"), CreditsChunkGenerator.CODEC);
    }
}
