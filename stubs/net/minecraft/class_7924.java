// Stand-in for Minecraft's Registries: the dimension-type registry key.
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_2874>> field_41241 = new class_5321<>(class_2960.method_60656("root"), class_2960.method_60656("dimension_type"));
}
