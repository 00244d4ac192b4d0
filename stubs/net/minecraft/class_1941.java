// Stand-in for Minecraft's CollisionView (net.minecraft.world.CollisionView), intermediary class_1941.
package net.minecraft;

public interface class_1941 extends class_1922 {
    /** True when no block (a whole cube here) other than air intersects the box. */
    default boolean method_8587(class_1297 entity, class_238 box) {
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++)
                    if (!this.method_8320(new class_2338(x, y, z)).method_26215()) return false;
        return true;
    }
}
