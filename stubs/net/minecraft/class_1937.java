// Stand-in for Minecraft's Level: its dimension key, dimension type and world border.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");
    private final class_5321<class_1937> dimension;
    private final class_6880<class_2874> dimensionType;
    private final class_2784 worldBorder = new class_2784();

    protected class_1937(class_5321<class_1937> dimension, class_6880<class_2874> dimensionType) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
    }

    private static class_5321<class_1937> key(String name) {
        return new class_5321<>(class_2960.method_60656("dimension"), class_2960.method_60656(name));
    }

    public class_5321<class_1937> method_27983() {
        return dimension;
    }

    public class_6880<class_2874> method_40134() {
        return dimensionType;
    }

    public class_2784 method_8621() {
        return worldBorder;
    }
}
