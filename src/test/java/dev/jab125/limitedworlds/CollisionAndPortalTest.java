/*
 * Checks that an air block's collision shape turns fully solid where a dimension ends, and that
 * nether portals convert coordinates by the ratio of the configured radii. shape() reads at y 64
 * and requires both lookup methods to agree; portal() reduces a destination to a
 * dimension-and-coordinates string.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2423;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_5454;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CollisionAndPortalTest {
    private static final class_265 FULL = class_259.method_1077();
    private static final class_265 EMPTY = class_259.empty();

    @AfterEach
    void restore() throws IOException {
        // Loads the default config after every test, so radii set in one test never reach the
        // next.
        TestWorld.defaults();
    }

    /** The shape through both overloads, which must agree. */
    private static class_265 shape(class_3218 level, class_2680 state, int x, int z) {
        class_2338 pos = new class_2338(x, 64, z);
        class_265 shape = state.method_26220(level, pos);
        assertEquals(shape, state.method_26194(level, pos, class_3726.empty()), "overloads at " + pos);
        return shape;
    }

    @Test
    void endIsSolidOutsideTheIslands() {
        class_2680 air = class_2246.field_10124.method_9564();
        assertEquals(FULL, shape(TestWorld.END, air, 500, 0));
        assertEquals(EMPTY, shape(TestWorld.END, air, 0, 0));
        assertEquals(EMPTY, shape(TestWorld.END, air, 2144, 50));
    }

    @Test
    void overworldIsSolidJustPastTheRadius() {
        class_2680 air = class_2246.field_10124.method_9564();
        // LimitedWorlds.distance(x, 0) is x + 1 for positive x and -x for negative x.
        assertEquals(EMPTY, shape(TestWorld.OVERWORLD, air, 2558, 0));
        // At radius 2560, x 2559 gives distance 2560 and is solid, yet x 2561 (distance 2562) is
        // open again, so the solid shape is a thin wall at the edge.
        assertEquals(FULL, shape(TestWorld.OVERWORLD, air, 2559, 0));
        assertEquals(FULL, shape(TestWorld.OVERWORLD, air, 0, -2561));
        assertEquals(EMPTY, shape(TestWorld.OVERWORLD, air, 2561, 0));
        // The nether stays open both near and past its 320 radius: it gets no solid wall.
        assertEquals(EMPTY, shape(TestWorld.NETHER, air, 2559, 0));
        assertEquals(EMPTY, shape(TestWorld.NETHER, air, 500, 0));
    }

    private static String portal(class_3218 from, int x, int z) {
        class_5454 to = new class_2423().method_60770(from, null, new class_2338(x, 64, z));
        return to.level().method_27983().location().path() + " " + to.pos().x + " " + to.pos().z;
    }

    @Test
    void portalsScaleByTheRadiusRatio() throws IOException {
        TestWorld.config(2560, 640, true, false);
        // Radii 2560 and 640 give a ratio of 4: overworld (800, -200) becomes (200, -50), and
        // nether (200, 0) goes back to (800, 0).
        assertEquals("the_nether 200.0 -50.0", portal(TestWorld.OVERWORLD, 800, -200));
        assertEquals("overworld 800.0 0.0", portal(TestWorld.NETHER, 200, 0));
        TestWorld.config(2560, 640, false, false);
        // With manageNetherScale false the factor is 8 instead: (800, -200) becomes (100, -25).
        assertEquals("the_nether 100.0 -25.0", portal(TestWorld.OVERWORLD, 800, -200));
    }
}
