/*
 * Runs at most one camera scene at a time on the client. start stores a scene. On each tick while
 * a scene is stored, the manager creates a camera entity from the player's position if none
 * exists, hides the HUD and advances the scene. stop restores the HUD flag saved before playback,
 * points the view back at the player and discards the entity. The scene writes roll and field of
 * view here, and init must run before the first tick.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;

public class CameraManager {
    private class_310 mc;
    private class_1297 camera;
    private float roll = 0;
    private int previousFOV;
    private double currentFOV;
    private CameraScene activeScene = null;
    /**
     * Refreshed on every tick in which no scene plays, so it holds the HUD flag from just before
     * playback; stop writes it back.
     */
    private boolean hideGuiCache;

    /*
    ------------------------------
        SCENES
    ------------------------------
    */
    private final CameraScenes cameraScenes = new CameraScenes(this);


    public void init() {
        mc = class_310.method_1551();
        this.previousFOV = mc.field_1690.method_41808().method_41753();
        this.currentFOV = previousFOV;
    }

    public void tick(float partialTicks) {
        if(mc.field_1724 == null || mc.field_1687 == null) return;

        // A change to the user's field-of-view option resets currentFOV to the new value,
        // overwriting any value a scene set; moving the option from 70 to 90 makes currentFOV 90.
        if(previousFOV != mc.field_1690.method_41808().method_41753()) {
            previousFOV = mc.field_1690.method_41808().method_41753();
            currentFOV = previousFOV;
        }

        if(isPlaying()) { //check current state of camera
            // The entity is created on the first playing tick, before activeScene.tick moves it
            // through getCamera.
            if(camera == null) setup();

            mc.field_1690.field_1842 = true; //turn off the HUD
            activeScene.tick();
        } else {
            hideGuiCache = mc.field_1690.field_1842;
        }
    }

    public void start(CameraScene scene) {
        // A running scene is stopped first, so its HUD state and entity are restored before the
        // new scene is stored.
        if(isPlaying()) stop();

        activeScene = scene;
    }
    public void stop() {
        // This restores the HUD flag and hands the view back to the player, then removes the
        // camera entity (none yet before the scene's first frame) and ends the scene.
        class_310.method_1551().field_1690.field_1842 = hideGuiCache;
        class_310.method_1551().field_1719 = class_310.method_1551().field_1724;
        roll = 0;
        if (camera != null) camera.method_5650(class_1297.class_5529.field_26999);
        camera = null;
        // Only valid while isPlaying() is true, because activeScene is dereferenced here.
        activeScene.stop();
        activeScene = null;
    }

    public boolean isPlaying() {
        return activeScene != null;
    }

    public CameraScene getSceneByName(String name) {
        return cameraScenes.getSceneByName(name);
    }

    public CameraScene getSceneById(int id) {
        return cameraScenes.getSceneById(id);
    }

    public double getCurrentFOV() {
        return currentFOV;
    }

    public void setCurrentFOV(double currentFOV) {
        this.currentFOV = currentFOV;
    }

    public float getRoll() {
        return roll;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public class_1297 getCamera() {
        return camera;
    }

    private void setup() {
        class_243 entityPos = mc.field_1724.method_5836(mc.method_1488());
        camera = new class_1542(mc.field_1687, entityPos.field_1352, entityPos.field_1351, entityPos.field_1350, class_1799.field_8037);
        camera.method_22862();
    }
}
