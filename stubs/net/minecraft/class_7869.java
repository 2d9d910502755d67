// Stand-in for Minecraft's ChunkGeneratorStructureState: the biome source and the seed.
package net.minecraft;

public class class_7869 {
    private final class_1966 field_40901;
    private final long seed;

    public class_7869(class_1966 biomeSource, long seed) {
        this.field_40901 = biomeSource;
        this.seed = seed;
    }

    public long method_46714() {
        return seed;
    }
}
