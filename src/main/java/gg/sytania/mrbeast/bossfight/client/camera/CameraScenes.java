/*
 * Holds the camera scenes the client can play. Each is a CameraScene built from CameraStage
 * segments whose start and end CameraPoints give position, pitch, yaw, roll and field of view,
 * plus one interpolation type each for position, rotation and field of view. The constructor
 * builds five scenes once and registers each by name and by its own id. getSceneByName first
 * checks five other names that are rebuilt on every call, and only then looks in the name map.
 * Every scene, stored or rebuilt, is given the CameraManager passed to the constructor.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

import gg.sytania.mrbeast.bossfight.client.camera.interpolation.InterpolationType;

import java.util.HashMap;
import java.util.Map;

public class CameraScenes {

    /**
     * Kept so the scenes built on demand in getSceneByName get the same manager as the stored
     * ones.
     */
    private final CameraManager cameraManager;
    /**
     * Scenes registered by addScene, keyed by name; a repeated name would replace the earlier
     * scene.
     */
    private final Map<String, CameraScene> scenesByName = new HashMap<>();
    /**
     * The same scenes keyed by scene.getId(). The five on-demand scenes never enter this map, so
     * getSceneById cannot find them. If two stored scenes share an id, only the later one remains.
     */
    private final Map<Integer, CameraScene> scenesById = new HashMap<>();

    /**
     * Registers test0, test1, test2, test3 and phase1 once, so every later lookup of these names
     * returns the same CameraScene object.
     */
    public CameraScenes(CameraManager cameraManager) {
        this.cameraManager = cameraManager;

        // Two 8000 stages where the second starts exactly at the first one's end pose, for 16000
        // in total; fov widens from 40 to 100 and then narrows to 80. Every point is a separate
        // instance. CameraStage writes its turn direction into its end point, so sharing one point
        // object across stages would spread that setting.
        addScene("test0", new CameraScene.Builder(cameraManager)
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-567, 135, -75).pitch(0).yaw(-135).fov(40).build())
                        .end(new CameraPoint.Builder().pos(-584, 145, -58).yaw(-95).pitch(50.0).roll(8.0).fov(100).build())
                        .duration(8000)
                        .build()
                )
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-584, 145, -58).yaw(-95).pitch(50.0).roll(8.0).fov(100).build())
                        .end(new CameraPoint.Builder().pos(-550, 160, -90).yaw(-75).pitch(20.0).roll(-4.0).fov(80).build())
                        .duration(8000)
                        .build()
                )
                .posInterp(InterpolationType.HERMITE)
                .rotInterp(InterpolationType.HERMITE)
                .fovInterp(InterpolationType.HERMITE)
                .build());

        // A single stage that ends at the same pose as test0's last stage, with fov going from 20
        // to 80 over 8000.
        addScene("test1", new CameraScene.Builder(cameraManager)
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-500, 120, -60).pitch(0).yaw(-90).fov(20).build())
                        .end(new CameraPoint.Builder().pos(-550, 160, -90).yaw(-75).pitch(20.0).roll(-4.0).fov(80).build())
                        .duration(8000)
                        .build()
                )
                .posInterp(InterpolationType.HERMITE)
                .rotInterp(InterpolationType.HERMITE)
                .fovInterp(InterpolationType.HERMITE)
                .build());

        // Stage two starts from stage one's end pose. Across 16000, x travels from -95 to -484 to
        // -740, and fov goes from 70 to 90 to 30.
        addScene("test2", new CameraScene.Builder(cameraManager)
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-95, 101, -63).pitch(-4.8).yaw(90).roll(5.0).fov(70).build())
                        .end(new CameraPoint.Builder().pos(-484, 188, -85).pitch(25).yaw(88.8).roll(-5.0).fov(90).build())
                        .duration(8000)
                        .build()
                )
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-484, 188, -85).pitch(25).yaw(88.8).roll(-5.0).fov(90).build())
                        .end(new CameraPoint.Builder().pos(-740, 160, -70).pitch(0).yaw(40).roll(0.0).fov(30).build())
                        .duration(8000)
                        .build()
                )
                .posInterp(InterpolationType.HERMITE)
                .rotInterp(InterpolationType.HERMITE)
                .fovInterp(InterpolationType.HERMITE)
                .build());

        // A single 8000 stage from x -95 to -765.5, with yaw going from 90 to 30 and roll from 10
        // to -8.
        addScene("test3", new CameraScene.Builder(cameraManager)
                .addStage(
                        new CameraStage.Builder()
                        .start(new CameraPoint.Builder().pos(-95, 120, -90).pitch(-4.8).yaw(90).roll(10.0).fov(70).build())
                        .end(new CameraPoint.Builder().pos(-765.5, 144, -6.848).pitch(5.0).yaw(30).roll(-8.0).fov(30).build())
                        .duration(8000)
                        .build()
                )
                .posInterp(InterpolationType.HERMITE)
                .rotInterp(InterpolationType.HERMITE)
                .fovInterp(InterpolationType.HERMITE)
                .build());

        // The durations 6000 + 864.3 + 5135.7 add up to 12000. The short middle stage moves the
        // camera about one unit while fov opens from 40 to 65. Unlike the other stored scenes, all
        // three channels use CUBIC.
        addScene("phase1", new CameraScene.Builder(cameraManager)
                .addStage(
                        new CameraStage.Builder()
                                .start(new CameraPoint.Builder().pos(-400, 91.1, -109.1).pitch(0).yaw(84.2).roll(0.0).fov(70).build())
                                .end(new CameraPoint.Builder().pos(-731.0, 128.36, -94.0).pitch(0).yaw(87.5).roll(0.0).fov(40).build())
                                .duration(6000)
                                .build()
                )
                .addStage(
                        new CameraStage.Builder()
                                .start(new CameraPoint.Builder().pos(-731.0, 128.36, -94.0).pitch(0).yaw(87.5).roll(0.0).fov(40).build())
                                .end(new CameraPoint.Builder().pos(-730.0, 130.0, -94.0).pitch(-6.0).yaw(87.5).roll(0.0).fov(65).build())
                                .duration(864.3)
                                .build()
                )
                .addStage(
                        new CameraStage.Builder()
                                .start(new CameraPoint.Builder().pos(-730.0, 130.0, -94.0).pitch(-6.0).yaw(87.5).roll(0.0).fov(65).build())
                                .end(new CameraPoint.Builder().pos(-730.5, 120.5, -94.0).pitch(-10).yaw(90).roll(-1).fov(65).build())
                                .duration(5135.7)
                                .build()
                )
                .posInterp(InterpolationType.CUBIC)
                .rotInterp(InterpolationType.CUBIC)
                .fovInterp(InterpolationType.CUBIC)
                .build());
    }

    /**
     * Five names are matched by string before the map is checked, and each returns a newly built
     * scene on every call. Callers therefore get a separate object each time, and these scenes are
     * not reachable through getSceneById. Any other name falls through to scenesByName, which
     * gives null for an unknown name. name must not be null, since equals is called on it.
     */
    public CameraScene getSceneByName(String name) {

        // Stage one eases to the end pose over 2400. Stage two repeats that pose as both its start
        // and end, so it adds no change between its points and only spends 5000. Position,
        // rotation and fov each use a different interpolation type here.
        if (name.equals("phase1_end_0")) {
            return new CameraScene.Builder(cameraManager)
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-703.9, 93.55, 1.85).pitch(-2).yaw(116).roll(0.0).fov(50).build())
                                    .end(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-6.2).yaw(114.2).roll(0.0).fov(70).build())
                                    .duration(2400)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-6.2).yaw(114.2).roll(0.0).fov(70).build())
                                    .end(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-6.2).yaw(114.2).roll(0.0).fov(70).build())
                                    .duration(5000)
                                    .build()
                    )
                    .posInterp(InterpolationType.HERMITE)
                    .rotInterp(InterpolationType.CUBIC)
                    .fovInterp(InterpolationType.LINEAR)
                    .build();
        }

        // Stages one and two turn yaw from 114.2 to 150 and back, each with an explicit turn
        // direction that its stage stores in its end point. Stages without that call get NONE. The
        // fourth stage holds one pose for 1000 before the fifth swings yaw from 36.8 to 105. The
        // durations 755 + 1600 + 400 + 1000 + 2500 + 4500 total 10755.
        if (name.equals("phase1_end_1")) {
            return new CameraScene.Builder(cameraManager)
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-6.2).yaw(114.2).roll(0.0).fov(70).build())
                                    .end(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-20).yaw(150).roll(0.0).fov(60).build())
                                    .yawTurnDirection(YawTurnDirection.RIGHT)
                                    .duration(755)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-20).yaw(150).roll(0.0).fov(60).build())
                                    .end(new CameraPoint.Builder().pos(-702.26, 94.67, 1.687).pitch(-6.2).yaw(114.2).roll(0.0).fov(70).build())
                                    .yawTurnDirection(YawTurnDirection.LEFT)
                                    .duration(1600)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-702, 94.67, 1.687).pitch(-10).yaw(120).roll(0.0).fov(70).build())
                                    .end(new CameraPoint.Builder().pos(-704.8, 94.67, -1.975).pitch(-21.2).yaw(36.8).roll(0.0).fov(50).build())
                                    .yawTurnDirection(YawTurnDirection.LEFT)
                                    .duration(400)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-704.8, 94.67, -1.975).pitch(-21.2).yaw(36.8).roll(0.0).fov(50).build())
                                    .end(new CameraPoint.Builder().pos(-704.8, 94.67, -1.975).pitch(-21.2).yaw(36.8).roll(0.0).fov(50).build())
                                    .duration(1000)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-704.8, 94.67, -1.975).pitch(-21.2).yaw(36.8).roll(0.0).fov(50).build())
                                    .end(new CameraPoint.Builder().pos(-704.8, 94.67, -1.975).pitch(-10).yaw(105).roll(0.0).fov(65).build())
                                    .duration(2500)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-703.8, 94.67, -1.975).pitch(-10).yaw(105).roll(0.0).fov(65).build())
                                    .end(new CameraPoint.Builder().pos(-703.8, 97, -1.975).pitch(30).yaw(105).roll(0.0).fov(80).build())
                                    .duration(4500)
                                    .build()
                    )
                    .posInterp(InterpolationType.HERMITE)
                    .rotInterp(InterpolationType.CUBIC)
                    .fovInterp(InterpolationType.CUBIC)
                    .build();
        }

        // A single 7000 stage in which yaw moves from -81.1 to -51.6, a 29.5 turn, while fov opens
        // from 40 to 60 on LINEAR.
        if (name.equals("phase1_end_2")) {
            return new CameraScene.Builder(cameraManager)
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-715.29, 95.0, -1.875).pitch(10).yaw(-81.1).roll(0.0).fov(40).build())
                                    .end(new CameraPoint.Builder().pos(-715.03, 96, -3.533).pitch(15.2).yaw(-51.6).roll(0.0).fov(60).build())
                                    .duration(7000)
                                    .build()
                    )
                    .posInterp(InterpolationType.HERMITE)
                    .rotInterp(InterpolationType.CUBIC)
                    .fovInterp(InterpolationType.LINEAR)
                    .build();
        }

        // Stage one moves and turns over 8000. Stage two keeps that pose and only narrows fov from
        // 40 to 10. Stage three repeats the final point for another 8000, so the scene lasts 24000
        // in total.
        if (name.equals("phase1_end_3")) {
            return new CameraScene.Builder(cameraManager)
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-794.1, 123.5, -64.12).pitch(5.7).yaw(90.4).roll(0.0).fov(70).build())
                                    .end(new CameraPoint.Builder().pos(-814.24, 114.55, -49.75).pitch(-8.1).yaw(112.4).roll(4).fov(40).build())
                                    .duration(8000)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-814.24, 114.55, -49.75).pitch(-8.1).yaw(112.4).roll(4).fov(40).build())
                                    .end(new CameraPoint.Builder().pos(-814.24, 114.55, -49.75).pitch(-8.1).yaw(112.4).roll(4).fov(10).build())
                                    .duration(8000)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-814.24, 114.55, -49.75).pitch(-8.1).yaw(112.4).roll(4).fov(10).build())
                                    .end(new CameraPoint.Builder().pos(-814.24, 114.55, -49.75).pitch(-8.1).yaw(112.4).roll(4).fov(10).build())
                                    .duration(8000)
                                    .build()
                    )
                    .posInterp(InterpolationType.HERMITE)
                    .rotInterp(InterpolationType.CUBIC)
                    .fovInterp(InterpolationType.CUBIC)
                    .build();
        }

        // Stage one keeps position and angles fixed while fov widens from 10 to 70. Stage two
        // slides z from -238 to -384, a distance of 146, while pitch goes from -90 to 8. Stage
        // three only nudges pitch by 1 and fov by 0.1.
        if (name.equals("phase2_intro")) {
            return new CameraScene.Builder(cameraManager)
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-465.6, 250.0, -238.0).pitch(-90).yaw(0).roll(0.0).fov(10).build())
                                    .end(new CameraPoint.Builder().pos(-465.6, 250.0, -238.0).pitch(-90).yaw(0).roll(0.0).fov(70).build())
                                    .duration(4000)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-465.6, 250.0, -238.0).pitch(-90).yaw(0).roll(0.0).fov(70).build())
                                    .end(new CameraPoint.Builder().pos(-465.6, 250.0, -384.0).pitch(8).yaw(0).roll(0.0).fov(94.9).build())
                                    .duration(8000)
                                    .build()
                    )
                    .addStage(
                            new CameraStage.Builder()
                                    .start(new CameraPoint.Builder().pos(-465.6, 250.0, -384.0).pitch(8).yaw(0).roll(0.0).fov(94.9).build())
                                    .end(new CameraPoint.Builder().pos(-465.6, 250.0, -384.0).pitch(9).yaw(0).roll(0.0).fov(95).build())
                                    .duration(4000)
                                    .build()
                    )
                    .posInterp(InterpolationType.CUBIC)
                    .rotInterp(InterpolationType.CUBIC)
                    .fovInterp(InterpolationType.CUBIC)
                    .build();
        }

        // A plain map lookup, which gives null for any name not registered in the constructor.
        return scenesByName.get(name);
    }

    /**
     * Finds only scenes registered through addScene and returns null for any other id.
     */
    public CameraScene getSceneById(int id) {
        return scenesById.get(id);
    }

    /**
     * Puts the scene into both maps so name and id lookups stay in step, and returns the same
     * scene. The id key is read from scene.getId() at the moment of registration.
     */
    private CameraScene addScene(String name, CameraScene scene) {
        scenesByName.put(name, scene);
        scenesById.put(scene.getId(), scene);
        return scene;
    }
}
