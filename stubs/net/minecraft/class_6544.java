// Stand-in for Minecraft's Climate: the parameter list and sampler types.
package net.minecraft;

public class class_6544 {
    public static class class_6547<T> {
    }

    public record class_6552() {
    }
}
