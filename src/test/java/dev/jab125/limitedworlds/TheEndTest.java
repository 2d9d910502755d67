/*
 * Checks the End's layout: biomes around the outer islands, the order and positions of end
 * gateways, where a gateway exits, and the island density. island() places each island centre 2048
 * + 96 blocks out along its angle, 2048 being the default outer island distance.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.jab125.limitedworlds.math.Point2D;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_156;
import net.minecraft.class_2169;
import net.minecraft.class_2338;
import net.minecraft.class_2643;
import net.minecraft.class_2881;
import net.minecraft.class_5819;
import net.minecraft.class_6910;
import net.minecraft.class_6916;

import org.junit.jupiter.api.Test;

class TheEndTest {
    private static Point2D island(int index) {
        return LimitedWorlds.pointBlocksAwayFromCentre(LimitedWorlds.END_ISLAND_ANGLES[index], 2048 + 96);
    }

    private static String biome(int x, int z) {
        class_2169 biomes = (class_2169) TestWorld.END.getGenerator().getBiomeSource();
        // Coordinates are shifted right by 2, so every 4 blocks share one biome lookup cell.
        return biomes.method_38109(x >> 2, 16, z >> 2, null).key().location().path();
    }

    @Test
    void highlandsAroundTheOuterIslands() {
        assertEquals("end_highlands", biome(island(0).x(), island(0).z()));
        assertEquals("the_end", biome(0, 0));
        // Halfway between islands 0 and 1 is plain the_end, so the highlands surround each island
        // rather than forming a ring.
        assertEquals("the_end", biome((island(0).x() + island(1).x()) / 2, (island(0).z() + island(1).z()) / 2));
    }

    private static List<class_2338> gatewaysToward(List<Integer> islands) {
        List<class_2338> gateways = new ArrayList<>();
        // Walks the list from its end, so the expected gateways come in reverse list order, each
        // 65 blocks out at y 75.
        for (int i = islands.size() - 1; i >= 0; i--) {
            Point2D pos = LimitedWorlds.pointBlocksAwayFromCentre(LimitedWorlds.END_ISLAND_ANGLES[islands.get(i)], 65);
            gateways.add(new class_2338(pos.x(), 75, pos.z()));
        }
        return gateways;
    }

    @Test
    void gatewaysPointAtTheIslandsInTheListOrder() {
        List<Integer> shuffled = new ArrayList<>(List.of(0, 1, 2, 3));
        // Shuffles with a random seeded like the fight, so the order should match the one the
        // fight builds.
        class_156.method_43028(shuffled, class_5819.method_43049(TestWorld.SEED));
        class_2881 fight = new class_2881(TestWorld.END, TestWorld.SEED, new class_2881.class_8576(Optional.empty()));
        // Six calls for four islands: the extra calls must add no gateways.
        for (int i = 0; i < 6; i++) fight.method_12519();
        assertEquals(gatewaysToward(shuffled), fight.getPlacedGateways());

        class_2881 saved = new class_2881(TestWorld.END, TestWorld.SEED, new class_2881.class_8576(Optional.of(List.of(2, 0))));
        saved.method_12519();
        saved.method_12519();
        assertEquals(gatewaysToward(List.of(2, 0)), saved.getPlacedGateways());

        class_2881 savedWithMoreIslands = new class_2881(TestWorld.END, TestWorld.SEED, new class_2881.class_8576(Optional.of(List.of(5, 2, 19, 0))));
        for (int i = 0; i < 4; i++) savedWithMoreIslands.method_12519();
        // Saved indices 5 and 19 have no island among the four angles and are dropped, leaving 2
        // and 0.
        assertEquals(gatewaysToward(List.of(2, 0)), savedWithMoreIslands.getPlacedGateways());
    }

    @Test
    void gatewayExitsPastTheIslandDistance() {
        // From (100, 75, 0) the exit is at x 2096, 48 blocks past the 2048 island distance.
        assertEquals("(2096.0, 0.0, 0.0)", class_2643.findExit(TestWorld.END, new class_2338(100, 75, 0)).toString());
    }

    @Test
    void islandsHaveTheirShape() {
        class_6916.class_6924 density = new class_6916.class_6924(TestWorld.SEED);
        assertTrue(density.method_40464(new class_6910.class_6914(0, 64, 0)) > 0);
        for (int i = 0; i < LimitedWorlds.END_ISLAND_ANGLES.length; i++) {
            assertTrue(density.method_40464(new class_6910.class_6914(island(i).x(), 64, island(i).z())) > 0, "island " + i);
            Point2D next = island((i + 1) % LimitedWorlds.END_ISLAND_ANGLES.length);
            // The midpoint between each island and the next must be below zero; the modulo pairs
            // the last island with the first.
            assertTrue(density.method_40464(new class_6910.class_6914((island(i).x() + next.x()) / 2, 64, (island(i).z() + next.z()) / 2)) < 0);
        }
    }
}
