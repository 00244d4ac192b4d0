package gg.sytania.mrbeast.bossfight.client.camera;

import gg.sytania.mrbeast.bossfight.testing.ClientFixture;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CameraManagerTest {
    @Test
    void namedSceneMovesTheCameraAlongItsStageAndEndsByItself() throws InterruptedException {
        class_310 client = ClientFixture.join("overworld");
        CameraManager manager = new CameraManager();
        manager.init();

        // test1: one 8000 ms stage from (-500, 120, -60) fov 20 to (-550, 160, -90) fov 80.
        manager.start(manager.getSceneByName("test1"));
        manager.tick(0);
        class_1297 camera = manager.getCamera();
        assertNotNull(camera);
        assertSame(camera, client.field_1719);
        assertTrue(client.field_1690.field_1842, "the HUD hides while a scene plays");
        assertEquals(-500, camera.method_23317(), 1.0);
        assertEquals(20, manager.getCurrentFOV(), 2.0);

        Thread.sleep(4000);
        manager.tick(0);
        assertTrue(camera.method_23317() < -510 && camera.method_23317() > -540, "halfway along x: " + camera.method_23317());
        assertTrue(manager.getCurrentFOV() > 35 && manager.getCurrentFOV() < 65, "halfway in fov: " + manager.getCurrentFOV());

        Thread.sleep(4200);
        manager.tick(0);
        assertFalse(manager.isPlaying());
        assertNull(manager.getCamera());
        assertTrue(camera.method_31481());
        assertSame(client.field_1724, client.field_1719);
        assertFalse(client.field_1690.field_1842, "the HUD comes back");
    }
}
