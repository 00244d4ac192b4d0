// Stand-in for Lodestone's ScreenshakeHandler (com.valrivo.lodestone.handlers.ScreenshakeHandler).
package com.valrivo.lodestone.handlers;

import com.valrivo.lodestone.systems.screenshake.ScreenshakeInstance;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_4184;
import net.minecraft.class_5819;

/**
 * Runs the active screen shakes: each client tick advances them and sums their intensity; the
 * camera, each frame, is turned by up to that many degrees in a random direction.
 */
public final class ScreenshakeHandler {
    public static final List<ScreenshakeInstance> INSTANCES = new ArrayList<>();
    public static float intensity;

    static {
        ClientTickEvents.START_CLIENT_TICK.register(client -> clientTick());
    }

    private ScreenshakeHandler() {
    }

    public static void addScreenshake(ScreenshakeInstance instance) {
        INSTANCES.add(instance);
    }

    public static void clientTick() {
        float sum = 0;
        for (ScreenshakeInstance instance : INSTANCES) sum += instance.updateIntensity();
        INSTANCES.removeIf(ScreenshakeInstance::isDone);
        intensity = sum;
    }

    public static void cameraTick(class_4184 camera, class_5819 random) {
        if (intensity <= 0) return;
        camera.method_19325(camera.method_19330() + (random.method_43057() * 2 - 1) * intensity,
                camera.method_19329() + (random.method_43057() * 2 - 1) * intensity);
    }
}
