/*
 * Holds one node of a tree of points, each with a position and a list of child nodes.
 */
package gg.sytania.mrbeast.bossfight.client.render.entity;

import java.util.ArrayList;

import net.minecraft.class_243;

public class RiftCrack {

    private class_243 pos;
    private ArrayList<RiftCrack> children;

    public RiftCrack(class_243 pos, ArrayList<RiftCrack> children) {
        this.pos = pos;
        // Keeps the caller's list itself, not a copy. Later changes to that list show up in this
        // node, and the list must not be null or hasChildren will throw.
        this.children = children;
    }

    public class_243 getPos() {
        return pos;
    }

    public void setPos(class_243 pos) {
        this.pos = pos;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public ArrayList<RiftCrack> getChildren() {
        // Returns the live list, so callers that add to it grow this node's branches directly.
        return children;
    }

    public void setChildren(ArrayList<RiftCrack> children) {
        this.children = children;
    }
}
