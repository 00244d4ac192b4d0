// Stand-in for Minecraft's EntityAnchorArgumentType (net.minecraft.command.argument.EntityAnchorArgumentType), intermediary class_2183: only its anchors.
package net.minecraft;

public class class_2183 {
    // Stand-in for EntityAnchorArgumentType$EntityAnchor, intermediary class_2183$class_2184.
    public enum class_2184 {
        field_9853, field_9851;

        /** The entity's feet, or its eyes. */
        public class_243 method_9302(class_1297 entity) {
            return this == field_9851 ? entity.method_33571() : entity.method_19538();
        }
    }
}
