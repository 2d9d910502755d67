// Stand-in for Minecraft's SectionPos: block to section coordinates.
package net.minecraft;

public class class_4076 {
    public static int method_18675(int blockCoordinate) {
        return blockCoordinate >> 4;
    }
}
