// Stand-in for Fabric API's FabricModResourcePack (net.fabricmc.fabric.impl.resource.loader.FabricModResourcePack): the one pack holding every mod's resources.
package net.fabricmc.fabric.impl.resource.loader;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.resource.ModResourcePack;
import net.minecraft.class_3264;

public class FabricModResourcePack extends GroupResourcePack {
    public FabricModResourcePack(class_3264 type, List<ModResourcePack> packs) {
        super(type, packs);
    }

    /** The packs of the mods on the class path: each folder or jar with a fabric.mod.json, named by its id. */
    public static FabricModResourcePack ofClassPath(class_3264 type) {
        List<ModResourcePack> packs = new ArrayList<>();
        try {
            // Fabric's pack is built from the mods the loader found, not from a class-path scan;
            // here each fabric.mod.json resource gives its own pack, so one id can be seen twice.
            for (URL url : Collections.list(FabricModResourcePack.class.getClassLoader().getResources("fabric.mod.json"))) {
                String id;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    id = JsonParser.parseReader(reader).getAsJsonObject().get("id").getAsString();
                }
                URI uri = url.toURI();
                Path root;
                if (uri.getScheme().equals("jar")) {
                    try {
                        root = FileSystems.newFileSystem(uri, Map.of()).getPath("/");
                    } catch (FileSystemAlreadyExistsException e) {
                        root = FileSystems.getFileSystem(uri).getPath("/");
                    }
                } else {
                    root = Path.of(uri).getParent();
                }
                packs.add(new ModNioResourcePack(id, root));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new FabricModResourcePack(type, packs);
    }
}
