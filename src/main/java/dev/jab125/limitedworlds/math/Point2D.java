/*
 * Holds an integer x/z pair, with a square distance that counts positive offsets one further and a
 * divide that truncates each part.
 */
package dev.jab125.limitedworlds.math;

public record Point2D(int x, int z) {

    public static void main(String[] args) {
        Point2D point = new Point2D(-2047, -643);
        int distance = distance(-2100 - point.x(), -643 - point.z());
        System.out.println(distance);
    }

    public static int distance(int x, int z) {
        // Only positive offsets grow by one, so distance(1, 0) is 2 while distance(-1, 0) is 1.
        if (x > 0) x++;
        if (z > 0) z++;
        return Math.max(Math.abs(x), Math.abs(z));
    }

    public Point2D divide(int by) {
        return new Point2D(x / by, z / by);
    }

}
