/*
 * When a world loads, its dimension id is matched against three mod ids, and a match copies that
 * phase's bundled region and entities files from the mod's resource pack into the dimension's save
 * folder. Folder creation serves as the first-run check: if either folder cannot be newly created,
 * nothing is copied. A lookup of r.0.0 through the lister confirms the resources exist and yields
 * the pack holding them. The Fabric grouped pack is then unwrapped to the mod's first pack, and
 * both resource folders are walked with visitors that write each file to disk. Any IOException
 * inside a visitor is rethrown unchecked.
 */
package gg.sytania.mrbeast.bossfight.event;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;
import gg.sytania.mrbeast.bossfight.mixin.accessor.GroupResourcePackAccessor;
import gg.sytania.mrbeast.bossfight.mixin.accessor.MinecraftServerAccessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.resource.ModResourcePack;
import net.fabricmc.fabric.impl.resource.loader.FabricModResourcePack;
import net.fabricmc.fabric.impl.resource.loader.ModNioResourcePack;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_7654;
import net.minecraft.server.MinecraftServer;

import org.apache.commons.io.IOUtils;

// Copies the prebuilt region and entity files bundled in the mod's data into a freshly created dimension folder
public class ServerWorldLoadHandler implements ServerWorldEvents.Load {
    /**
     * Builds resource paths from this fixed prefix and suffix, so the probe in generateDimension
     * checks the phase1 folder whatever phase is being generated.
     */
    private static final class_7654 LISTER = new class_7654("saves/phase1/region", ".mca");
    private static final class_2960 phase1Id = new class_2960("mrbeastbossfight50k", "phase1");
    private static final class_2960 phase2Id = new class_2960("mrbeastbossfight50k", "phase2");
    private static final class_2960 creditsId = new class_2960("mrbeastbossfight50k", "credits");

    @Override
    public void onWorldLoad(MinecraftServer server, class_3218 world) {
        // Any dimension other than the three ids below falls through every branch and is left
        // untouched.
        class_2960 dimension = world.method_27983().method_29177();

        if (dimension.equals(phase1Id)) {
            generateDimension(server, world, "phase1");
        } else if (dimension.equals(phase2Id)) {
            generateDimension(server, world, "phase2");
        } else if (dimension.equals(creditsId)) {
            generateDimension(server, world, "credits");
        }
    }

    /**
     * The phase string picks the resource folders saves/<phase>/region and saves/<phase>/entities
     * and appears in the log lines.
     */
    private void generateDimension(MinecraftServer server, class_3218 world, String phase) {
        File regionDestination = ((MinecraftServerAccessor) server).getStorageSource().method_27424(world.method_27983()).resolve("region").toFile();
        // mkdirs returns false when the folder already exists, so on later loads of the same
        // dimension this returns before any saved chunk files are overwritten.
        if (!regionDestination.mkdirs()) {
            MrBeastBossFight50kMod.LOGGER.info("Skipping " + phase + " region creation - region folder already exists");
            return;
        }

        // The region folder has already been created at this point, so a false result here returns
        // with only that folder made.
        File entitiesDestination = ((MinecraftServerAccessor) server).getStorageSource().method_27424(world.method_27983()).resolve("entities").toFile();
        if (!entitiesDestination.mkdirs()) {
            MrBeastBossFight50kMod.LOGGER.info("Skipping " + phase + " region creation - region folder already exists");
            return;
        }

        MrBeastBossFight50kMod.LOGGER.info("Beginning " + phase + " dimension creation...");

        class_2960 region = new class_2960("mrbeastbossfight50k", "r.0.0");
        // Returns empty if the resource is absent, and generation stops without creating any
        // files.
        Optional<class_3298> resourceOptional = server.method_34864().method_14486(LISTER.method_45112(region));
        if (resourceOptional.isEmpty()) {
            MrBeastBossFight50kMod.LOGGER.error("Unable to find underlying resource during worldgen. This shouldn't happen!");
            return;
        }

        class_3298 resource = resourceOptional.get();

        // Only a FabricModResourcePack is unwrapped; any other pack skips the copy and the
        // completion log, leaving the folders just created empty.
        class_3262 packResources = resource.method_45304();
        if (packResources instanceof FabricModResourcePack fabricModResourcePack) {
            List<ModResourcePack> modResourcePacks = ((GroupResourcePackAccessor) fabricModResourcePack).getNamespacedPacks().get("mrbeastbossfight50k");
            // Takes the first pack registered under the mod's namespace; the list is assumed
            // non-empty.
            ModNioResourcePack modNioResourcePack =  (ModNioResourcePack) modResourcePacks.get(0);

            class_3262.class_7664 regionFileVisitor = (resourceLocation, ioSupplier) -> {
                try (InputStream in = ioSupplier.get()) {
                    // Keeps the text between the last slash and the last dot, then adds .mca; for
                    // example, saves/phase2/region/r.0.-1.mca becomes r.0.-1.mca.
                    String regionName = resourceLocation.method_12832().substring(resourceLocation.method_12832().lastIndexOf('/') + 1, resourceLocation.method_12832().lastIndexOf('.')) + ".mca";
                    File destFile = new File(regionDestination, regionName);

                    // FileOutputStream creates the file or truncates an existing one before the
                    // bytes are copied.
                    try (FileOutputStream out = new FileOutputStream(destFile)) {
                        IOUtils.copy(in, out);
                    }
                } catch (IOException e) {
                    MrBeastBossFight50kMod.LOGGER.error("Encountered critical error during region worldgen file visitation");
                    // The visitor cannot throw a checked exception, so the failure is wrapped and
                    // ends the walk.
                    throw new RuntimeException(e);
                }
            };

            class_3262.class_7664 entitiesFileVisitor = (resourceLocation, ioSupplier) -> {
                try (InputStream in = ioSupplier.get()) {
                    String entitiesRegionName = resourceLocation.method_12832().substring(resourceLocation.method_12832().lastIndexOf('/') + 1, resourceLocation.method_12832().lastIndexOf('.')) + ".mca";
                    File destFile = new File(entitiesDestination, entitiesRegionName);

                    try (FileOutputStream out = new FileOutputStream(destFile)) {
                        IOUtils.copy(in, out);
                    }
                } catch (IOException e) {
                    MrBeastBossFight50kMod.LOGGER.error("Encountered critical error during entities worldgen file visitation");
                    throw new RuntimeException(e);
                }
            };

            // Region files are walked before entity files; both visitors write into the folders
            // created above.
            modNioResourcePack.method_14408(class_3264.field_14190, "mrbeastbossfight50k", "saves/" + phase + "/region", regionFileVisitor);
            modNioResourcePack.method_14408(class_3264.field_14190, "mrbeastbossfight50k", "saves/" + phase + "/entities", entitiesFileVisitor);

            MrBeastBossFight50kMod.LOGGER.info("Completed " + phase + " dimension creation.");
        }
    }
}
