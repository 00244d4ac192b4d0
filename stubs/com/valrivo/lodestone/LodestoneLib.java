// Stand-in for Lodestone's LodestoneLib (com.valrivo.lodestone.LodestoneLib).
package com.valrivo.lodestone;

import org.joml.Vector3f;

public final class LodestoneLib {
    /** Shared zero vector: assign a new vector instead of changing this one. */
    public static final Vector3f VEC3F_ZERO = new Vector3f();

    private LodestoneLib() {
    }
}
