// Stand-in for Minecraft's BuiltinDimensionTypes: the three dimension-type keys.
package net.minecraft;

/**
 * Lacks Minecraft's fourth key, overworld_caves.
 */
public class class_7134 {
    public static final class_5321<class_2874> field_37666 = key("overworld");
    public static final class_5321<class_2874> field_37667 = key("the_nether");
    public static final class_5321<class_2874> field_37668 = key("the_end");

    private static class_5321<class_2874> key(String name) {
        return new class_5321<>(class_2960.method_60656("dimension_type"), class_2960.method_60656(name));
    }
}
