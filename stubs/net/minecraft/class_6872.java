// Stand-in for Minecraft's RandomSpreadStructurePlacement: one chunk per region of spacing x spacing chunks.
package net.minecraft;

public class class_6872 extends class_6874 {
    private final int spacing;
    private final int separation;

    public class_6872(int spacing, int separation, int salt) {
        super(salt);
        this.spacing = spacing;
        this.separation = separation;
    }

    /** The region's chunk, picked by a random seeded from the seed, the region and the salt. */
    public class_1923 method_40169(long seed, int x, int z) {
        int regionX = Math.floorDiv(x, spacing);
        int regionZ = Math.floorDiv(z, spacing);
        // Chunks differ from Minecraft's, which seeds a legacy random here.
        class_5819 random = new class_6677.class_6678(seed, salt()).method_38418(regionX, 0, regionZ);
        return new class_1923(regionX * spacing + random.method_43048(spacing - separation), regionZ * spacing + random.method_43048(spacing - separation));
    }

    @Override
    protected boolean method_40168(class_7869 structureState, int x, int z) {
        class_1923 chunk = method_40169(structureState.method_46714(), x, z);
        return chunk.field_9181 == x && chunk.field_9180 == z;
    }
}
