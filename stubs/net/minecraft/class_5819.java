// Stand-in for Minecraft's RandomSource.
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43049(long seed) {
        return new class_6677(seed);
    }

    long nextLong();

    /** From 0 (inclusive) to bound (exclusive). */
    default int method_43048(int bound) {
        // Gives other values than Minecraft's nextInt.
        return (int) Math.floorMod(nextLong(), (long) bound);
    }

    /** From min (inclusive) to max (exclusive). */
    default int method_43051(int min, int max) {
        return min + method_43048(max - min);
    }

    default float method_43057() {
        return (nextLong() >>> 40) * 0x1.0p-24f;
    }

    default class_6574 method_38421() {
        return new class_6677.class_6678(nextLong(), nextLong());
    }
}
