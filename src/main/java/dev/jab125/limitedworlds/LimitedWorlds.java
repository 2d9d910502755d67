/*
 * Sets world border sizes from the config when the server starts, and supplies the geometry that
 * keeps structures away from the edge and places a ring of outer End islands. Most checks use
 * distance, a square measure whose positive side reaches one block further. Outer island centres
 * lie outerEndIslandDistance + ISLAND_RADII blocks out along each of END_ISLAND_ANGLES, which are
 * fixed when the class loads.
 */
package dev.jab125.limitedworlds;

import dev.jab125.limitedworlds.math.Point2D;

import it.unimi.dsi.fastutil.ints.IntArrayList;

import java.io.IOException;
import java.util.Arrays;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2784;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_3541;
import net.minecraft.class_7134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LimitedWorlds implements ModInitializer {
    public static final String MOD_ID = "limited-worlds";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public enum TheEnd {
        ;
        public static final int ISLAND_RADII = 96;

        /**
         * Returns the larger of the central island's value and each outer island's value. x and z
         * are compared with island centres divided by 8 using integer division: angle 90 with the
         * default distance 2048 gives a centre of (2144, 0), so that island peaks near (268, 0).
         */
        public static float getHeightValue(class_3541 noise, int x, int z) {
            int xHalf = x / 2;
            int zHalf = z / 2;
            int xRemainder = x % 2;
            int zRemainder = z % 2;
            float f = 100.0F - class_3532.method_15355(x * x + z * z) * 8.0F;
            f = class_3532.method_15363(f, -100.0F, 80.0F);
            for (int endIslandAngle : END_ISLAND_ANGLES) {
                Point2D point2D = pointBlocksAwayFromCentre(endIslandAngle, LimitedWorldsConfig.getInstance().outerEndIslandDistance() + ISLAND_RADII);
                int xRelative = x - point2D.x() / 8;
                int zRelative = z - point2D.z() / 8;
                float f2 = 100.0F - class_3532.method_15355(xRelative * xRelative + zRelative * zRelative) * 8.0F;
                f2 = class_3532.method_15363(f2, -100.0F, 80.0F);
                f = Math.max(f, f2);
            }
            return f;
        }
    }

    @Override
    public void onInitialize() {
        try {
            LimitedWorldsConfig.load();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        boolean multiWorldBordersInstalled = FabricLoader.getInstance().isModLoaded("multiworldborders");
        LOGGER.info("Hello {} world!", FabricLoader.getInstance().isModLoaded("connector") ? "NeoForge" : "Fabric");
        // Without multiworldborders, only the border of server.method_30002() is set. With it,
        // every world gets a value chosen by its dimension type. The default radius 2560 gives
        // 2560 * 2 - 2 = 5118.
        if (!multiWorldBordersInstalled) {
            ServerLifecycleEvents.SERVER_STARTED.register(server -> {
                class_2784 worldBorder = server.method_30002().method_8621();
                worldBorder.method_11973(LimitedWorldsConfig.getInstance().overworldRadius() * 2 - 2);
                worldBorder.method_11969(LimitedWorldsConfig.getInstance().overworldRadius() * 2 - 2);
            });
        } else {
            ServerLifecycleEvents.SERVER_STARTED.register(server -> {
                for (class_3218 world : server.method_3738()) {
                    class_2784 worldBorder = world.method_8621();
                    int i = LimitedWorldsConfig.getInstance().overworldRadius() * 2 - 2;
                    if (world.method_40134().method_40225(class_7134.field_37666))
                        i = LimitedWorldsConfig.getInstance().overworldRadius() * 2 - 2;
                    if (world.method_40134().method_40225(class_7134.field_37667))
                        i = LimitedWorldsConfig.getInstance().theNetherRadius() * 2 - 2;
                    if (world.method_40134().method_40225(class_7134.field_37668))
                        i = (LimitedWorldsConfig.getInstance().outerEndIslandDistance() * 2) * 2;
                    worldBorder.method_11973(i);
                    worldBorder.method_11969(i);
                }
            });
        }
    }


    /**
     * Square distance in which positive coordinates count one block further: (5, -3) becomes (6,
     * -3), giving 6, while (-5, 0) gives 5. So x from -r to r-1 reports at most r.
     */
    public static int distance(int x, int z) {
        if (x > 0) x++;
        if (z > 0) z++;
        return Math.max(Math.abs(x), Math.abs(z));
    }
    /**
     * Applies the same positive-side shift, then truncates the Euclidean length: (3, 4) becomes
     * (4, 5), and the square root of 41 is about 6.4, giving 6.
     */
    public static int distanceCircular(int x, int z) {
        if (x > 0) x++;
        if (z > 0) z++;
        double distance = Math.sqrt(Math.abs(x * x) + Math.abs(z * z));
        return (int) distance;
    }

    /**
     * Measures the angle in degrees from +z toward +x and floors each coordinate: angle 0 at 2144
     * gives (0, 2144), and angle 90 gives (2144, 0) because the tiny cosine floors to 0.
     */
    public static Point2D pointBlocksAwayFromCentre(int angle, int distance) {
        int x = (int) Math.floor(Math.sin(Math.toRadians(angle)) * distance);
        int z = (int) Math.floor(Math.cos(Math.toRadians(angle)) * distance);
        return new Point2D(x, z);
    }

    /**
     * Computed once during class initialisation, which loads the config if it is not yet loaded. A
     * later LimitedWorldsConfig.load() leaves these angles unchanged.
     */
    public static final int[] END_ISLAND_ANGLES = endIslandAngles(LimitedWorldsConfig.getInstance().outerEndIslandAmount());

    static {
        System.out.println(Arrays.toString(END_ISLAND_ANGLES));
    }

    /**
     * Spaces the islands evenly starting at 90 degrees: 4 islands give raw angles 90, 180, 270 and
     * 360 before class_3532.method_15392. The assert only runs with assertions enabled, but the
     * config codec already limits the count to divisors of 360.
     */
    private static int[] endIslandAngles(int islands) {
        assert 360 % islands == 0;
        IntArrayList list = new IntArrayList(360/islands);
        for (int i = 0; i < islands; i++) {
            list.add(class_3532.method_15392((i * (360/islands)) + 90));
        }
        return list.toIntArray();
    }

    /**
     * Allows a structure only with at least 20 blocks to the overworld edge or 30 to the nether
     * edge. With radius 2560, x = 2539 gives distance 2540 and a margin of 20, so true; x = 2540
     * leaves 19, so false.
     */
    public static boolean shouldGenerateStructure(int x, int z, boolean overworld) {
        int distanceFromEdge = (overworld ? LimitedWorldsConfig.getInstance().overworldRadius() : LimitedWorldsConfig.getInstance().theNetherRadius()) - distance(x, z);
        if (distanceFromEdge < (overworld ? 20 : 30))
            return false;
        return true;
    }

    /**
     * True where the shifted distance equals the radius or the radius plus one: with 2560, x
     * values 2559, 2560, -2560 and -2561 all qualify.
     */
    public static boolean isOneOrTwoBlocksOutsideOverworld(int x, int z) {
        int distanceFromEdge = LimitedWorldsConfig.getInstance().overworldRadius() - distance(x, z);
        if (distanceFromEdge != 0 && distanceFromEdge != -1)
            return false;
        return true;
    }

    public static boolean isInsideEnd(int x, int z) {
        return isInsideEnd(x, z, true);
    }

    public static boolean isInsideEnd(int x, int z, boolean includingCentralIsland) {
        boolean inside = false;
        if (includingCentralIsland) {
            if (distance(x, z) <= TheEnd.ISLAND_RADII) {
                inside = true;
                return inside;
            }
        }
        for (int endIslandAngle : END_ISLAND_ANGLES) {
            Point2D point2D = pointBlocksAwayFromCentre(endIslandAngle, LimitedWorldsConfig.getInstance().outerEndIslandDistance() + TheEnd.ISLAND_RADII);
            if (distance(x - point2D.x(), z - point2D.z()) <= TheEnd.ISLAND_RADII) {
                inside = true;
                break;
            }
        }
        return inside;
    }

    /**
     * Treats the central island the same way as isInsideEnd. Outer islands instead claim a circle
     * of radius 1024, measured by distanceCircular, which is much wider than their 96-block
     * square.
     */
    public static boolean isInsideEndBiomes(int x, int z, boolean includingCentralIsland) {
        boolean inside = false;
        if (includingCentralIsland) {
            if (distance(x, z) <= TheEnd.ISLAND_RADII) {
                inside = true;
                return inside;
            }
        }
        for (int endIslandAngle : END_ISLAND_ANGLES) {
            Point2D point2D = pointBlocksAwayFromCentre(endIslandAngle, LimitedWorldsConfig.getInstance().outerEndIslandDistance() + TheEnd.ISLAND_RADII);
            if (distanceCircular(x - point2D.x(), z - point2D.z()) <= 1024) {
                inside = true;
                break;
            }
        }
        return inside;
    }


}
