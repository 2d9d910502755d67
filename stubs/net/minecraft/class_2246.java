// Stand-in for Minecraft's Blocks: the blocks the mod and the stand-in generator place.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("air", class_259.empty());
    public static final class_2248 field_10340 = new class_2248("stone", class_259.method_1077());
    public static final class_2248 field_10255 = new class_2248("gravel", class_259.method_1077());
    public static final class_2248 field_10382 = new class_2248("water", class_259.empty());
    public static final class_2248 field_28888 = new class_2248("deepslate", class_259.method_1077());
    public static final class_2248 field_9987 = new class_2248("bedrock", class_259.method_1077());
}
