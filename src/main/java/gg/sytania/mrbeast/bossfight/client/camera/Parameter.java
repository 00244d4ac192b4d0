/*
 * Names the seven values a camera point carries: position, rotation and fov.
 */
package gg.sytania.mrbeast.bossfight.client.camera;

public enum Parameter {
    X,
    Y,
    Z,
    PITCH,
    YAW,
    ROLL,
    FOV
}
