// Stand-in for Minecraft's EntityModelLayer (net.minecraft.client.render.entity.model.EntityModelLayer), intermediary class_5601.
package net.minecraft;

/** The key of a model layer: an id and a layer name ("main"). */
public final class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    public class_2960 method_35743() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 l && id.equals(l.id) && name.equals(l.name);
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + name.hashCode();
    }

    @Override
    public String toString() {
        return id + "#" + name;
    }
}
