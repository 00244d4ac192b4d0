// Stand-in for Fabric API's ModNioResourcePack (net.fabricmc.fabric.impl.resource.loader.ModNioResourcePack): one mod's resources under a root path (a folder or a jar).
package net.fabricmc.fabric.impl.resource.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.resource.ModResourcePack;
import net.minecraft.class_2960;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_7367;

public class ModNioResourcePack implements ModResourcePack {
    private final String modId;
    private final Path root;

    public ModNioResourcePack(String modId, Path root) {
        this.modId = modId;
        this.root = root;
    }

    @Override
    public class_7367<InputStream> method_14405(class_3264 type, class_2960 id) {
        Path file = root.resolve(type.method_14413() + "/" + id.method_12836() + "/" + id.method_12832());
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }

    /** Files in path order; their ids are namespace:path below the namespace folder. */
    @Override
    public void method_14408(class_3264 type, String namespace, String prefix, class_3262.class_7664 consumer) {
        Path base = root.resolve(type.method_14413() + "/" + namespace);
        Path dir = base.resolve(prefix);
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile).sorted().forEach(file -> consumer.accept(new class_2960(namespace, base.relativize(file).toString().replace('\\', '/')), () -> Files.newInputStream(file)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Set<String> method_14406(class_3264 type) {
        Set<String> namespaces = new TreeSet<>();
        Path dir = root.resolve(type.method_14413());
        if (!Files.isDirectory(dir)) return namespaces;
        try (Stream<Path> entries = Files.list(dir)) {
            // Every folder counts as a namespace in this stub, while Fabric's pack skips folder
            // names that are not valid namespaces and logs a warning.
            entries.filter(Files::isDirectory).forEach(p -> namespaces.add(p.getFileName().toString().replace("/", "")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return namespaces;
    }

    @Override
    public String toString() {
        return "ModNioResourcePack[" + modId + "]";
    }
}
