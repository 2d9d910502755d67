/*
 * Checks that structure starts are refused past the configured radius in the overworld and nether
 * and left alone in the End. It also checks that End cities and strongholds land where the mod
 * places them. Each check asks a class_6872 built with fixed arguments against a level's structure
 * state.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jab125.limitedworlds.math.Point2D;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_6872;
import net.minecraft.class_7869;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StructurePlacementTest {
    /** Picks every chunk, so only the limit decides. */
    private static final class_6872 EVERY_CHUNK = new class_6872(1, 0, 1);
    private static final class_6872 END_CITIES = new class_6872(20, 11, 599595594);
    private static final class_6872 STRONGHOLDS = new class_6872(1, 0, 599595595);

    @AfterEach
    void restore() throws IOException {
        TestWorld.defaults();
    }

    @Test
    void structuresStartOnlyInsideTheLimit() throws IOException {
        TestWorld.config(2570, 315, true, false);
        class_7869 overworld = TestWorld.OVERWORLD.getStructureState();
        class_7869 nether = TestWorld.NETHER.getStructureState();
        // Chunk 159 starts at block 2544: 25 blocks remain to 2570; chunk 18 starts at 288: 26 remain to 315.
        assertTrue(EVERY_CHUNK.method_41639(overworld, 159, 0));
        // Chunk 160 starts at 2560 with only 10 blocks left, so it is refused while chunk 159 with
        // 25 left is allowed.
        assertFalse(EVERY_CHUNK.method_41639(overworld, 160, 0));
        // In the nether, chunk 17 starts at 272, 43 blocks from 315, and passes; chunk 18 fails.
        assertTrue(EVERY_CHUNK.method_41639(nether, 0, 17));
        assertFalse(EVERY_CHUNK.method_41639(nether, 0, 18));
        // The End has no radius check: a chunk 16000 blocks out is still allowed.
        assertTrue(EVERY_CHUNK.method_41639(TestWorld.END.getStructureState(), 1000, 1000));

        TestWorld.config(100, 100, true, false);
        class_1923 stronghold = STRONGHOLDS.method_40169(TestWorld.SEED, 0, 0);
        // Even with an overworld radius of 100, the chunk that the stronghold placement picks is
        // still accepted.
        assertTrue(STRONGHOLDS.method_41639(TestWorld.OVERWORLD.getStructureState(), stronghold.field_9181, stronghold.field_9180));
    }

    @Test
    void endCitiesOnlyAtOuterIslands() {
        Set<String> islands = new HashSet<>();
        for (int angle : LimitedWorlds.END_ISLAND_ANGLES) {
            Point2D pos = LimitedWorlds.pointBlocksAwayFromCentre(angle, 2048 + 96);
            // Shifting by 4 turns each island centre's block coordinates into chunk coordinates.
            islands.add((pos.x() >> 4) + " " + (pos.z() >> 4));
        }
        class_7869 state = TestWorld.END.getStructureState();
        for (int x = -150; x <= 150; x++) {
            for (int z = -150; z <= 150; z++) {
                // No chunk within 150 chunks of the centre may start an End city unless it holds
                // an island centre.
                if (!islands.contains(x + " " + z)) assertFalse(END_CITIES.method_41639(state, x, z), x + " " + z);
            }
        }
        // Over 200 seeds, each one must put a city on at least one island chunk.
        for (long seed = 0; seed < 200; seed++) {
            class_7869 seeded = new class_7869(TestWorld.END.getGenerator().getBiomeSource(), seed);
            assertTrue(islands.stream().anyMatch(chunk -> END_CITIES.method_41639(seeded,
                Integer.parseInt(chunk.split(" ")[0]), Integer.parseInt(chunk.split(" ")[1]))), "seed " + seed);
        }
    }

    @Test
    void oneStrongholdChunkPerSeed() {
        class_1923 chunk = STRONGHOLDS.method_40169(TestWorld.SEED, 0, 0);
        // The chosen chunk is at least 14 from the centre by LimitedWorlds.distance, and the same
        // chunk comes back whichever region coordinates are passed.
        assertTrue(LimitedWorlds.distance(chunk.field_9181, chunk.field_9180) >= 14);
        for (int region = -50; region <= 50; region += 25) {
            class_1923 other = STRONGHOLDS.method_40169(TestWorld.SEED, region, -region);
            assertEquals(chunk.field_9181 + " " + chunk.field_9180, other.field_9181 + " " + other.field_9180);
        }
    }
}
