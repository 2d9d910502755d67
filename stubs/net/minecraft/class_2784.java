// Stand-in for Minecraft's WorldBorder: its size and maximum radius.
package net.minecraft;

public class class_2784 {
    private double size = 5.9999968E7;
    private int maxRadius = 29999984;

    public void method_11969(double size) {
        this.size = size;
    }

    public void method_11973(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public double getSize() {
        return size;
    }
}
