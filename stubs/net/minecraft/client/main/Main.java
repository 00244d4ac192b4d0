// Stand-in for Minecraft's client main (net.minecraft.client.main.Main): starts a single-player game (client, mods, integrated server, one player) and runs it.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.internal.ComponentRuntime;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1109;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2616;
import net.minecraft.class_2626;
import net.minecraft.class_2684;
import net.minecraft.class_2743;
import net.minecraft.class_2752;
import net.minecraft.class_2777;
import net.minecraft.class_2791;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3233;
import net.minecraft.class_32;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3419;
import net.minecraft.class_542;
import net.minecraft.class_5321;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7367;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private static final PrintStream STDOUT = System.out;
    /** Chunks generated around the player in each direction. */
    private static final int GENERATE_RADIUS = 2;

    private Main() {
    }

    /** Starts the game in the run directory (the argument, or ./run), ticks it 20 times a second and types each line of standard input; stops at end of input or on /stop. */
    public static void main(String[] args) throws Exception {
        Game game = start(Path.of(args.length > 0 ? args[0] : "run"));
        BlockingQueue<Optional<String>> typed = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) typed.add(Optional.of(line));
            } catch (IOException e) {
                e.printStackTrace();
            }
            typed.add(Optional.empty());
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (!game.stopped()) {
            for (Optional<String> line; !game.stopped() && (line = typed.poll()) != null; ) {
                if (line.isPresent()) game.type(line.get());
                else game.stop();
            }
            if (game.stopped()) break;
            game.tick();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }

    /** The client, then the mods (their entrypoints run once per run), the integrated server with its worlds, the player and the client's connection to it. */
    public static Game start(Path runDirectory) {
        try {
            return new Game(runDirectory);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One single-player game: both sides run on the calling thread. */
    public static final class Game {
        private static final String NAME = "Player";
        private final List<String> output = new ArrayList<>();
        private final class_310 client;
        private final MinecraftServer server;
        private final GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + NAME).getBytes(StandardCharsets.UTF_8)), NAME);
        private final class_634 connection;
        private final Map<class_5321<class_1937>, class_2794> generators = new HashMap<>();
        private final Map<class_5321<class_1937>, Set<class_1923>> generated = new HashMap<>();
        /** The client copy of each server entity of the player's world, by their shared id. */
        private final Map<Integer, class_1297> copies = new HashMap<>();
        /** The server entities the player tracks (sees through their copies), by id. */
        private final Map<Integer, class_1297> tracked = new HashMap<>();
        private final Map<class_1657, Integer> shown = new IdentityHashMap<>();
        private final class_2338 worldSpawn;
        private class_3222 player;
        private class_3222 joinedAs;
        private boolean stopped;

        private Game(Path runDirectory) throws IOException {
            Files.createDirectories(runDirectory);
            System.setOut(new PrintStream(new Tee(), true, StandardCharsets.UTF_8));
            client = new class_310(new class_542());
            FabricLoaderImpl.startMods();
            server = new MinecraftServer(new class_32.class_5143(runDirectory.resolve("saves").resolve("world")));
            server.method_3734();
            class_3218 overworld = new class_3218(server, class_1937.field_25179, new class_2874(new class_2960("overworld")));
            server.addWorld(overworld);
            loadDimensions(runDirectory.resolve("saves").resolve("world"));
            for (class_3218 world : server.getWorlds()) {
                world.blockListener = (pos, state) -> {
                    if (client.field_1687 != null && client.field_1687.method_27983() == world.method_27983()) client.field_1687.method_8652(pos, state, 2);
                };
                ServerWorldEvents.LOAD.invoker().onWorldLoad(server, world);
            }
            server.soundListener = (world, sound) -> {
                if (client.field_1724 != null && client.field_1687.method_27983() == world.method_27983())
                    client.method_1483().method_4873(new class_1109(sound, class_3419.field_15250, 1.0F, 1.0F, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321()));
            };
            worldSpawn = overworld.method_8598(class_2902.class_2903.field_13203, class_2338.field_10980);
            server.setPermissionLevel(profile, 4);
            player = new class_3222(server, overworld, profile);
            player.method_5808(worldSpawn.method_10263() + 0.5, worldSpawn.method_10264(), worldSpawn.method_10260() + 0.5, 0.0F, 0.0F);
            overworld.method_8649(player);
            connection = new class_634(client, profile);
            ClientPlayNetworking.toServer = (channel, buf) -> ServerPlayNetworking.receive(player, channel, buf);
            ServerPlayNetworking.hasClient = p -> p == player;
            ComponentRuntime.syncSink = this::applySync;
            generateAroundPlayer();
            mirror();
            show();
        }

        /** The dimensions the save keeps (level.json), or for a new save those of the data packs (data/<namespace>/dimension/<path>.json), which the save then keeps: each with its type's effects and its generator, decoded and encoded through the codec registered under the generator's type. */
        private void loadDimensions(Path save) throws IOException {
            Map<class_2960, JsonObject> dimensions = new java.util.TreeMap<>(java.util.Comparator.comparing(class_2960::toString));
            Path level = save.resolve("level.json");
            if (Files.exists(level)) {
                read(() -> Files.newInputStream(level)).getAsJsonObject("dimensions").entrySet().forEach(e -> dimensions.put(new class_2960(e.getKey()), e.getValue().getAsJsonObject()));
            } else {
                for (class_3262 pack : server.dataPacks) {
                    for (String namespace : pack.method_14406(class_3264.field_14190)) {
                        pack.method_14408(class_3264.field_14190, namespace, "dimension", (id, in) -> {
                            String path = id.method_12832();
                            if (path.endsWith(".json")) dimensions.put(new class_2960(namespace, path.substring("dimension/".length(), path.length() - ".json".length())), read(in));
                        });
                    }
                }
            }
            JsonObject saved = new JsonObject();
            for (Map.Entry<class_2960, JsonObject> entry : dimensions.entrySet()) {
                class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, entry.getKey());
                if (server.method_3847(key) != null) continue;
                class_2960 typeId = new class_2960(entry.getValue().get("type").getAsString());
                JsonObject type = read(() -> server.method_34864().method_14486(new class_2960(typeId.method_12836(), "dimension_type/" + typeId.method_12832() + ".json"))
                        .orElseThrow(() -> new IOException("No dimension type " + typeId)).method_14482());
                class_2794 generator = class_2794.field_24746.decode(entry.getValue().getAsJsonObject("generator"));
                JsonObject dimension = new JsonObject();
                dimension.addProperty("type", typeId.toString());
                dimension.add("generator", class_2794.field_24746.encode(generator));
                saved.add(entry.getKey().toString(), dimension);
                class_3218 world = new class_3218(server, key, new class_2874(new class_2960(type.has("effects") ? type.get("effects").getAsString() : "overworld")));
                world.biomeSource = generator.method_12098();
                generators.put(key, generator);
                server.addWorld(world);
            }
            JsonObject root = new JsonObject();
            root.add("dimensions", saved);
            Files.createDirectories(save);
            Files.writeString(level, root.toString());
        }

        private static JsonObject read(class_7367<InputStream> source) {
            try (Reader reader = new InputStreamReader(source.get(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** One tick: the server (its tasks, the tick listeners, each world), the client copies brought up to date, then the client ticks and draws a frame. */
        public void tick() {
            if (stopped) return;
            server.runTasks();
            ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
            for (class_3218 world : server.getWorlds()) world.tick();
            show();
            if (player.method_29504()) respawn();
            generateAroundPlayer();
            mirror();
            show();
            client.tick();
            steer();
            client.method_1523(true);
            show();
        }

        /** The vehicle the client player steers tells the server where it went and how it turned, as the client's vehicle-move packet does. */
        private void steer() {
            class_1297 vehicle = client.field_1724 == null ? null : client.field_1724.method_5854();
            class_1297 steered = player.method_5854();
            if (vehicle != null && vehicle.method_5787() && steered != null && steered.method_5628() == vehicle.method_5628())
                steered.method_5641(vehicle.method_23317(), vehicle.method_23318(), vehicle.method_23321(), vehicle.method_36454(), vehicle.method_36455());
        }

        /** As typed in the chat box: "/..." runs a command as the player, with its permission level; other text is chat every player sees. "/stop" stops the game. */
        public void type(String line) {
            if (stopped) return;
            if (line.equals("/stop")) {
                stop();
            } else if (line.startsWith("/")) {
                class_2168 source = new class_2168(player, player.method_19538(), player.method_14220(), server.method_3835(profile), player);
                server.method_3734().method_44252(source, line);
            } else if (!line.isBlank()) {
                class_2561 message = class_2561.method_43470("<" + NAME + "> " + line);
                for (class_3218 world : server.getWorlds()) for (class_3222 p : world.method_18456()) p.method_43496(message);
            }
            show();
        }

        /** The player's permission level, for commands and what else the server lets operators do: 4 (operator) at start. */
        public void setPermissionLevel(int level) {
            server.setPermissionLevel(profile, level);
        }

        /** The player takes the stack in the main hand, on both sides (the client a copy of its own). */
        public void hold(net.minecraft.class_1799 stack) {
            player.setStackInHand(class_1268.field_5808, stack);
            if (client.field_1724 != null) client.field_1724.setStackInHand(class_1268.field_5808, stack.method_7972());
        }

        /** Right-click on the block's face at the hit point, first on the client, then on the server: the block's own use, else the held item's. */
        public net.minecraft.class_1269 useOnBlock(class_2338 pos, net.minecraft.class_2350 side, net.minecraft.class_243 hit) {
            useOnBlock(client.field_1724, pos, side, hit);
            net.minecraft.class_1269 result = useOnBlock(player, pos, side, hit);
            show();
            return result;
        }

        private static net.minecraft.class_1269 useOnBlock(net.minecraft.class_1657 user, class_2338 pos, net.minecraft.class_2350 side, net.minecraft.class_243 hit) {
            net.minecraft.class_1937 world = user.method_37908();
            net.minecraft.class_2680 state = world.method_8320(pos);
            if (!user.method_5715() || user.method_6047().isEmpty()) {
                net.minecraft.class_1269 result = state.method_26204().method_9534(state, world, pos, user, class_1268.field_5808, new net.minecraft.class_3965(hit, side, pos, false));
                if (result != net.minecraft.class_1269.field_5811) return result;
            }
            if (user.method_6047().isEmpty()) return net.minecraft.class_1269.field_5811;
            return user.method_6047().method_7909().method_7884(new net.minecraft.class_1838(world, user, class_1268.field_5808, pos, side, hit));
        }

        /** Right-click in the air, first on the client, then on the server. */
        public net.minecraft.class_1269 useItem() {
            if (!client.field_1724.method_6047().isEmpty()) client.field_1724.method_6047().method_7909().method_7836(client.field_1687, client.field_1724, class_1268.field_5808);
            net.minecraft.class_1269 result = player.method_6047().isEmpty() ? net.minecraft.class_1269.field_5811
                    : player.method_6047().method_7909().method_7836(player.method_14220(), player, class_1268.field_5808).getResult();
            show();
            return result;
        }

        /** Right-click on the entity, first on its client copy, then on it: the entity's own interaction, else the held item's use on it. */
        public net.minecraft.class_1269 interact(class_1297 entity) {
            class_1297 copy = copyOf(entity);
            if (copy != null) interact(client.field_1724, copy);
            net.minecraft.class_1269 result = interact(player, entity);
            show();
            return result;
        }

        private static net.minecraft.class_1269 interact(net.minecraft.class_1657 user, class_1297 entity) {
            net.minecraft.class_1269 result = entity.method_5688(user, class_1268.field_5808);
            if (result == net.minecraft.class_1269.field_5811 && entity instanceof class_1309 living && !user.method_6047().isEmpty())
                result = user.method_6047().method_7909().method_7847(user.method_6047(), user, living, class_1268.field_5808);
            return result;
        }

        /** Left-click on the entity: the player hits it. */
        public boolean attack(class_1297 entity) {
            boolean hurt = entity.method_5643(new net.minecraft.class_1285("player", player), (float) player.method_26825(net.minecraft.class_5134.field_23721));
            show();
            return hurt;
        }

        /** The client copy of a server entity, or null while it has none. */
        public class_1297 clientCopy(class_1297 entity) {
            return copyOf(entity);
        }

        /** Every line printed to standard output since the game started. */
        public List<String> output() {
            synchronized (output) {
                return List.copyOf(output);
            }
        }

        public MinecraftServer server() {
            return server;
        }

        public class_3222 player() {
            return player;
        }

        public class_310 client() {
            return client;
        }

        public class_746 clientPlayer() {
            return client.field_1724;
        }

        public boolean stopped() {
            return stopped;
        }

        /** The server stops (its stopping listeners hear of it) and the hooks to this game are let go. */
        public void stop() {
            if (stopped) return;
            ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
            show();
            stopped = true;
            ClientPlayNetworking.toServer = null;
            ServerPlayNetworking.hasClient = p -> true;
            ComponentRuntime.syncSink = (provider, key, nbt) -> {
            };
            System.setOut(STDOUT);
        }

        /** Prints what the players were sent since last time: the server player's chat and action bar, and the client player's. */
        private void show() {
            for (class_1657 p : new class_1657[]{player, client.field_1724}) {
                if (p == null) continue;
                int from = shown.getOrDefault(p, 0);
                for (int i = from; i < p.messages.size(); i++) System.out.println(p.messages.get(i));
                shown.put(p, p.messages.size());
            }
        }

        /** A dead player respawns at its spawn point (or the world spawn) as a new player entity with the same id; its components follow their respawn rules. */
        private void respawn() {
            class_3222 dead = player;
            class_3218 world = server.method_3847(dead.getSpawnPointDimension());
            class_2338 pos = dead.getSpawnPointPosition();
            if (world == null || pos == null) {
                world = server.method_3847(class_1937.field_25179);
                pos = worldSpawn;
            }
            class_3222 fresh = new class_3222(server, world, profile);
            fresh.method_5838(dead.method_5628());
            fresh.method_26284(dead.getSpawnPointDimension(), dead.getSpawnPointPosition(), 0.0F, true, false);
            fresh.setGameMode(dead.method_7337(), dead.method_7325());
            fresh.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0.0F, 0.0F);
            ComponentRuntime.copyForRespawn(dead, fresh, false, false);
            dead.method_14220().removeEntity(dead);
            dead.method_5650(class_1297.class_5529.field_26999);
            player = fresh;
            world.method_8649(fresh);
        }

        /** Chunks near the player that were never generated are generated by the world's generator, if it has one. */
        private void generateAroundPlayer() {
            class_3218 world = player.method_14220();
            class_2794 generator = generators.get(world.method_27983());
            if (generator == null) return;
            Set<class_1923> done = generated.computeIfAbsent(world.method_27983(), k -> new HashSet<>());
            class_1923 center = new class_1923(player.method_24515());
            for (int dx = -GENERATE_RADIUS; dx <= GENERATE_RADIUS; dx++) {
                for (int dz = -GENERATE_RADIUS; dz <= GENERATE_RADIUS; dz++) {
                    class_1923 pos = new class_1923(center.field_9181 + dx, center.field_9180 + dz);
                    if (!done.add(pos)) continue;
                    class_2791 chunk = new class_2791(pos, world) {
                    };
                    class_3233 region = new class_3233(world, pos);
                    generator.method_12088(Runnable::run, null, null, null, chunk).join();
                    generator.method_12110(region, null, null, chunk);
                    generator.method_12107(region);
                }
            }
        }

        /** The client joins a new world when the player changed world, or plays a new player when it respawned; the old client player is discarded. */
        private void join(class_3218 world) {
            class_638 clientWorld = client.field_1687;
            if (client.field_1724 != null) client.field_1724.method_5650(class_1297.class_5529.field_26999);
            if (clientWorld == null || clientWorld.method_27983() != world.method_27983()) {
                clientWorld = new class_638(world.method_27983(), world.getDimensionType());
                copies.clear();
                tracked.values().forEach(entity -> entity.method_5742(joinedAs != null ? joinedAs : player));
                tracked.clear();
                for (Map.Entry<class_2338, net.minecraft.class_2680> block : world.getBlockStates().entrySet())
                    clientWorld.method_8652(block.getKey(), block.getValue(), 2);
            } else if (client.field_1724 != null) {
                clientWorld.removeEntity(client.field_1724);
            }
            class_746 clientPlayer = new class_746(client, clientWorld, connection);
            clientPlayer.method_5838(player.method_5628());
            clientPlayer.method_5826(player.method_5667());
            clientPlayer.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455());
            client.joinWorld(clientWorld, clientPlayer);
            joinedAs = player;
            ComponentRuntime.syncAll(world);
            ComponentRuntime.syncAll(player);
        }

        /** The client world follows the player's server world: its entities (created, moved, their tracked data, removed), riding, then the packets sent to the player. */
        private void mirror() {
            class_3218 world = player.method_14220();
            if (client.field_1687 == null || client.field_1687.method_27983() != world.method_27983() || joinedAs != player) join(world);
            class_638 clientWorld = client.field_1687;
            Set<Integer> present = new HashSet<>();
            List<class_1297> entities = world.getEntities();
            for (class_1297 entity : entities) {
                if (entity.method_31481()) continue;
                class_1297 copy = copyOf(entity);
                if (copy == null) {
                    if (entity instanceof class_1657) continue;
                    copy = entity.method_5864().method_5883(clientWorld);
                    if (copy == null) continue;
                    copy.method_5838(entity.method_5628());
                    copy.method_5826(entity.method_5667());
                    copy.method_5808(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455());
                    copy.method_18799(entity.method_18798());
                    clientWorld.method_2942(entity.method_5628(), copy);
                    copies.put(entity.method_5628(), copy);
                    tracked.put(entity.method_5628(), entity);
                    entity.method_5837(player);
                    follow(entity, copy);
                    ComponentRuntime.syncAll(entity);
                } else {
                    follow(entity, copy);
                }
                present.add(entity.method_5628());
            }
            copies.values().removeIf(copy -> {
                if (present.contains(copy.method_5628())) return false;
                class_1297 gone = tracked.remove(copy.method_5628());
                if (gone != null) gone.method_5742(player);
                copy.method_5650(class_1297.class_5529.field_26999);
                return true;
            });
            for (class_1297 entity : entities) {
                class_1297 copy = copyOf(entity);
                if (copy != null && !entity.method_31481() && !ids(entity.method_5685()).equals(ids(copy.method_5685())))
                    connection.method_11080(new class_2752(entity));
            }
            List<class_2596<?>> packets = new ArrayList<>(player.field_13987.outbox);
            player.field_13987.outbox.clear();
            for (class_2596<?> packet : packets) apply(packet, clientWorld);
        }

        private class_1297 copyOf(class_1297 entity) {
            return entity == player ? client.field_1724 : copies.get(entity.method_5628());
        }

        private static List<Integer> ids(List<class_1297> entities) {
            return entities.stream().map(class_1297::method_5628).toList();
        }

        /** The copy takes the server entity's position, rotation, velocity, state and tracked data. */
        private static void follow(class_1297 entity, class_1297 copy) {
            copy.method_5759(entity.method_23317(), entity.method_23318(), entity.method_23321(), entity.method_36454(), entity.method_36455(), 3, false);
            copy.method_18799(entity.method_18798());
            copy.method_5847(entity.method_5791());
            copy.method_24830(entity.method_24828());
            copy.setSneaking(entity.method_5715());
            copy.method_5648(entity.method_5767());
            copy.method_5875(entity.method_5740());
            if (entity instanceof class_1309 living && copy instanceof class_1309 livingCopy) {
                livingCopy.method_5636(living.field_6283);
                livingCopy.setHealth(living.method_6032());
                livingCopy.setStackInHand(class_1268.field_5808, living.method_6047().method_7972());
            }
            if (entity instanceof class_1657 p && copy instanceof class_1657 c) c.setGameMode(p.method_7337(), p.method_7325());
            entity.method_5841().copyTo(copy.method_5841());
        }

        /** A vanilla packet the server sent the player, applied to the client world. */
        private static void apply(class_2596<?> packet, class_638 world) {
            if (packet instanceof class_2626 p) {
                world.method_8652(p.pos(), p.state(), 2);
            } else if (packet instanceof class_2743 p) {
                class_1297 entity = world.method_8469(p.entityId());
                if (entity != null) entity.method_18799(p.velocity());
            } else if (packet instanceof class_2777 p) {
                class_1297 entity = world.method_8469(p.entityId());
                if (entity != null) entity.method_5759(p.pos().field_1352, p.pos().field_1351, p.pos().field_1350, p.yaw(), p.pitch(), 0, true);
            } else if (packet instanceof class_2684.class_2687 p) {
                class_1297 entity = p.method_11807(world);
                if (entity != null) entity.method_5710(p.yaw * 360.0F / 256.0F, p.pitch * 360.0F / 256.0F);
            } else if (packet instanceof class_2616 p && p.animationId() == 0 && world.method_8469(p.entityId()) instanceof class_1309 living) {
                living.method_6104(class_1268.field_5808);
            }
        }

        /** A component synced on the server goes to the same component of the client counterpart: the client copy of the entity, or the client world of the same key. */
        private void applySync(Object provider, ComponentKey<?> key, net.minecraft.class_2487 nbt) {
            Object target;
            if (provider instanceof class_3218 world) {
                target = client.field_1687 != null && client.field_1687.method_27983() == world.method_27983() ? client.field_1687 : null;
            } else {
                target = provider instanceof class_1297 entity ? copyOf(entity) : null;
            }
            if (target != null) ComponentRuntime.applySync(target, key, nbt);
        }

        /** Keeps each line printed to standard output, and prints it. */
        private final class Tee extends OutputStream {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                STDOUT.write(b);
                if (b == '\n') {
                    synchronized (output) {
                        output.add(line.toString(StandardCharsets.UTF_8));
                    }
                    line.reset();
                } else if (b != '\r') {
                    line.write(b);
                }
            }

            @Override
            public void flush() {
                STDOUT.flush();
            }
        }
    }
}
