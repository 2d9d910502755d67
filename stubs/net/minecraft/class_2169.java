// Stand-in for Minecraft's TheEndBiomeSource: its five biomes; without the mod every position is the central biome.
package net.minecraft;

public class class_2169 extends class_1966 {
    private final class_6880<class_1959> field_26700;
    private final class_6880<class_1959> field_26701;
    private final class_6880<class_1959> field_26702;
    private final class_6880<class_1959> field_26703;
    private final class_6880<class_1959> field_26704;

    public class_2169(class_6880<class_1959> center, class_6880<class_1959> highlands, class_6880<class_1959> midlands, class_6880<class_1959> islands, class_6880<class_1959> barrens) {
        this.field_26700 = center;
        this.field_26701 = highlands;
        this.field_26702 = midlands;
        this.field_26703 = islands;
        this.field_26704 = barrens;
    }

    public class_6880<class_1959> method_38109(int x, int y, int z, class_6544.class_6552 sampler) {
        // Always the central biome here; the game picks among all five biomes by distance from the
        // center and by the sampler's erosion.
        return field_26700;
    }
}
