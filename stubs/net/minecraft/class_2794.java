// Stand-in for Minecraft's ChunkGenerator: the same plain terrain in every dimension (bedrock at the bottom, stone
// up to y 60, air above) and, as its features, two block entities.
package net.minecraft;

public class class_2794 {
    private final class_1966 biomeSource;

    public class_2794(class_1966 biomeSource) {
        this.biomeSource = biomeSource;
    }

    public class_1966 getBiomeSource() {
        return biomeSource;
    }

    public class_2791 createChunk(class_1923 pos) {
        class_2791 chunk = new class_2791(pos, -64, 384) {
        };
        for (int y = chunk.method_31607(); y < chunk.method_31600(); y++) {
            class_2248 block = y == chunk.method_31607() ? class_2246.field_9987 : y <= 60 ? class_2246.field_10340 : class_2246.field_10124;
            for (int x = pos.method_8326(); x <= pos.method_8327(); x++) {
                for (int z = pos.method_8328(); z <= pos.method_8329(); z++) {
                    chunk.method_12010(new class_2338(x, y, z), block.method_9564(), false);
                }
            }
        }
        return chunk;
    }

    /**
     * Ignores level and structure manager; Minecraft places biome features here.
     */
    public void method_12102(class_5281 level, class_2791 chunk, class_5138 structureManager) {
        class_1923 pos = chunk.method_12004();
        chunk.setBlockEntity(new class_2338(pos.method_8326(), 60, pos.method_8328()));
        chunk.setBlockEntity(new class_2338(pos.method_8326() + 8, 30, pos.method_8328() + 8));
    }
}
