// Stand-in for Minecraft's XoroshiroRandomSource: the xoroshiro128++ generator, seeded through splitmix64.
package net.minecraft;

public class class_6677 implements class_5819 {
    private static final long GOLDEN_GAMMA = 0x9E3779B97F4A7C15L;
    private long low;
    private long high;

    public class_6677(long seed) {
        // Splits the seed into two halves unlike Minecraft, so sequences differ from the game's.
        this(mix(seed), mix(seed + GOLDEN_GAMMA));
    }

    public class_6677(long low, long high) {
        this.low = low;
        this.high = (low | high) == 0 ? GOLDEN_GAMMA : high;
    }

    static long mix(long value) {
        long z = value + GOLDEN_GAMMA;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    @Override
    public long nextLong() {
        long s0 = low;
        long s1 = high;
        long result = Long.rotateLeft(s0 + s1, 17) + s0;
        s1 ^= s0;
        low = Long.rotateLeft(s0, 49) ^ s1 ^ (s1 << 21);
        high = Long.rotateLeft(s1, 28);
        return result;
    }

    /**
     * Position and name hashes differ from Minecraft's, so derived randoms differ.
     */
    public static class class_6678 implements class_6574 {
        private final long low;
        private final long high;

        public class_6678(long low, long high) {
            this.low = low;
            this.high = high;
        }

        @Override
        public class_5819 method_38418(int x, int y, int z) {
            long hash = mix(mix(mix(x) ^ y) ^ z);
            return new class_6677(low ^ hash, high ^ mix(hash));
        }

        @Override
        public class_5819 method_38995(String name) {
            long hash = mix(name.hashCode() ^ ((long) name.length() << 32));
            return new class_6677(low ^ hash, high ^ mix(hash));
        }
    }
}
