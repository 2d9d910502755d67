// Stand-in for Minecraft's Mth: square root, clamp, degree wrapping and linear maps.
package net.minecraft;

public class class_3532 {
    public static float method_15355(float value) {
        return (float) Math.sqrt(value);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Into [-180, 180). */
    public static int method_15392(int degrees) {
        int wrapped = degrees % 360;
        if (wrapped >= 180) wrapped -= 360;
        if (wrapped < -180) wrapped += 360;
        return wrapped;
    }

    public static double method_33722(double value, double fromStart, double fromEnd, double toStart, double toEnd) {
        return toStart + (value - fromStart) / (fromEnd - fromStart) * (toEnd - toStart);
    }

    /** As method_33722, but never past toStart or toEnd. */
    public static double method_32854(double value, double fromStart, double fromEnd, double toStart, double toEnd) {
        double delta = (value - fromStart) / (fromEnd - fromStart);
        return delta < 0 ? toStart : delta > 1 ? toEnd : toStart + delta * (toEnd - toStart);
    }

    public static float method_37958(float value, float fromStart, float fromEnd, float toStart, float toEnd) {
        return (float) method_32854(value, fromStart, fromEnd, toStart, toEnd);
    }
}
