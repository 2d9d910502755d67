/*
 * Checks the blocks that generated chunks hold near each dimension's edge. It covers the overworld
 * past its radius, the nether with and without its bedrock wall, and the End both outside and on
 * its islands. Columns are compared as lists of blocks from y 319 down to y -64, so index 0 is y
 * 319.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jab125.limitedworlds.math.Point2D;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_3218;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Chunks generated through the features and full steps.
 */
class WorldEdgeTest {
    /**
     * The column expected wherever terrain generates unchanged, with air from y 61 up.
     */
    private static final List<class_2248> GENERATED = column(61, class_2246.field_10340);

    @AfterEach
    void restore() throws IOException {
        TestWorld.defaults();
    }

    /** The column from the top (y 319) down: air above `top`, then `below` down to y -63, then bedrock at -64. */
    private static List<class_2248> column(int top, class_2248 below) {
        List<class_2248> blocks = new ArrayList<>();
        for (int y = 319; y >= -64; y--) blocks.add(y >= top ? class_2246.field_10124 : y > -64 ? below : class_2246.field_9987);
        return blocks;
    }

    private static List<class_2248> columnAt(class_3218 level, int x, int z) {
        class_2791 chunk = level.getChunk(x >> 4, z >> 4);
        List<class_2248> blocks = new ArrayList<>();
        for (int y = 319; y >= -64; y--) blocks.add(chunk.getBlockState(new class_2338(x, y, z)).getBlock());
        return blocks;
    }

    @Test
    void overworldBecomesOceanPastTheRadius() {
        // Past the radius at x 2600, the bounds 63 and 50 match the fifth and sixth config values,
        // with field_10382 filling y 51 to 62 and field_10255 at y 50.
        List<class_2248> ocean = columnAt(TestWorld.OVERWORLD, 2600, -7);
        for (int y = 319; y >= -64; y--) {
            class_2248 expected = y >= 63 ? class_2246.field_10124 : y > 50 ? class_2246.field_10382 : y == 50 ? class_2246.field_10255
                : y > 0 ? class_2246.field_10340 : y > -64 ? class_2246.field_28888 : class_2246.field_9987;
            assertEquals(expected, ocean.get(319 - y), "y " + y);
        }
        // Two blocks inside the radius, the column is left as generated.
        assertEquals(GENERATED, columnAt(TestWorld.OVERWORLD, 2558, 100));
    }

    @Test
    void netherGetsABedrockWall() throws IOException {
        // By default, x 330, past the 320 radius, is all air; with netherInfiniteBedrock on, the
        // whole column turns to bedrock.
        assertEquals(Collections.nCopies(384, class_2246.field_10124), columnAt(TestWorld.NETHER, 330, 0));
        TestWorld.config(2560, 320, true, true);
        assertEquals(Collections.nCopies(384, class_2246.field_9987), columnAt(TestWorld.NETHER, 330, 0));
        // LimitedWorlds.distance(319, 0) is the radius itself.
        assertEquals(column(128, class_2246.field_9987), columnAt(TestWorld.NETHER, 319, 0));

        // Chunk 19 spans x 304 to 319; the band x 315 to 318 over y -64 to 127 holds 4 × 192 = 768
        // blocks, and bedrock must fill part of it but not all.
        class_2791 chunk = TestWorld.NETHER.getChunk(19, 0);
        int bedrock = 0;
        for (int x = 315; x <= 318; x++) {
            for (int y = -64; y <= 127; y++) {
                if (chunk.getBlockState(new class_2338(x, y, 3)).getBlock() == class_2246.field_9987) bedrock++;
            }
        }
        assertTrue(bedrock > 4 && bedrock < 4 * 192, "bedrock blocks in the band: " + bedrock);
    }

    @Test
    void endIsClearedOutsideTheIslands() {
        // Outside the End islands the column is air and the chunk keeps no block entities.
        assertEquals(Collections.nCopies(384, class_2246.field_10124), columnAt(TestWorld.END, 500, 0));
        assertEquals(List.of(), List.copyOf(TestWorld.END.getChunk(500 >> 4, 0).getBlockEntities()));
        assertEquals(GENERATED, columnAt(TestWorld.END, 0, 0));
        for (int angle : LimitedWorlds.END_ISLAND_ANGLES) {
            Point2D centre = LimitedWorlds.pointBlocksAwayFromCentre(angle, 2048 + 96);
            assertEquals(GENERATED, columnAt(TestWorld.END, centre.x(), centre.z()), "island at " + angle);
        }
    }
}
