// Stand-in for Minecraft's QuartPos: quart to block coordinates.
package net.minecraft;

public class class_5742 {
    public static int method_33101(int quartCoordinate) {
        return quartCoordinate << 2;
    }
}
