// Stand-in for Minecraft's DimensionType: its coordinate scale.
package net.minecraft;

public final class class_2874 {
    private final double coordinateScale;

    public class_2874(double coordinateScale) {
        this.coordinateScale = coordinateScale;
    }

    public double coordinateScale() {
        return coordinateScale;
    }
}
