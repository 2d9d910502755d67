// Stand-in for Minecraft's Shapes: the full cube and the empty shape.
package net.minecraft;

public class class_259 {
    private static final class_265 FULL_CUBE = new class_265("full block") {
    };
    private static final class_265 EMPTY = new class_265("empty") {
    };

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 empty() {
        return EMPTY;
    }
}
