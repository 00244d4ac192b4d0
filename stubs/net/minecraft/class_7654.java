// Stand-in for Minecraft's ResourceFinder (net.minecraft.resource.ResourceFinder), intermediary class_7654: ids of files of one folder and extension.
package net.minecraft;

public class class_7654 {
    private final String field_39966;
    private final String field_39967;

    public class_7654(String directoryName, String fileExtension) {
        this.field_39966 = directoryName;
        this.field_39967 = fileExtension;
    }

    public static class_7654 method_45114(String directoryName) {
        return new class_7654(directoryName, ".json");
    }

    /** "r.0.0" in "saves/phase1/region", ".mca" gives "saves/phase1/region/r.0.0.mca". */
    public class_2960 method_45112(class_2960 id) {
        return new class_2960(id.method_12836(), field_39966 + "/" + id.method_12832() + field_39967);
    }
}
