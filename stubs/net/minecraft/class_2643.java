// Stand-in for Minecraft's TheEndGatewayBlockEntity: the exit of a gateway that an entity uses.
package net.minecraft;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_2643 {
    /**
     * Logs only; unlike Minecraft, no outward search follows an empty chunk.
     */
    private static final Logger field_12133 = LoggerFactory.getLogger("TheEndGatewayBlockEntity");

    /** Called by the host when an entity uses the gateway at pos. */
    public static class_243 findExit(class_3218 level, class_2338 pos) {
        return method_31701(level, pos);
    }

    private static class_243 method_31701(class_3218 level, class_2338 pos) {
        class_243 exit = new class_243(pos.method_10263(), 0.0, pos.method_10260()).method_1029().method_1021(1024.0);
        if (method_31698(level, exit)) field_12133.debug("No chunk with blocks at {}", exit);
        return exit;
    }

    /** The stand-in level keeps no chunks, so every chunk is empty. */
    private static boolean method_31698(class_3218 level, class_243 pos) {
        // Always true here; Minecraft checks the chunk for blocks.
        return true;
    }
}
