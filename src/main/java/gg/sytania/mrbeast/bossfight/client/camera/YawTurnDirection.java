/*
 * The turn choice a stage stores on its end point; NONE is the default.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

public enum YawTurnDirection {
    NONE,
    LEFT,
    RIGHT;
}
