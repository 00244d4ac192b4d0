// Stand-in for Minecraft's LevelStorage (net.minecraft.world.level.storage.LevelStorage), intermediary class_32.
package net.minecraft;

import java.nio.file.Path;

public class class_32 {
    // Stand-in for LevelStorage$Session, intermediary class_32$class_5143: one save folder.
    public static class class_5143 {
        private final Path directory;

        public class_5143(Path directory) {
            this.directory = directory;
        }

        /** The overworld keeps the save folder itself; other dimensions live under dimensions/namespace/path. */
        public Path method_27424(class_5321<class_1937> key) {
            if (key == class_1937.field_25179) return directory;
            return directory.resolve("dimensions").resolve(key.method_29177().method_12836()).resolve(key.method_29177().method_12832());
        }
    }
}
