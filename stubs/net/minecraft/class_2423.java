// Stand-in for Minecraft's NetherPortalBlock: where a portal leads, scaled by the two dimensions' coordinate scales.
package net.minecraft;

public class class_2423 extends class_2248 {
    public class_2423() {
        super("nether_portal", class_259.empty());
    }

    public class_5454 method_60770(class_3218 level, class_1297 entity, class_2338 pos) {
        class_5321<class_1937> target = level.method_27983() == class_1937.field_25180 ? class_1937.field_25179 : class_1937.field_25180;
        class_3218 destination = level.getServer().getLevel(target);
        if (destination == null) return null;
        double scale = level.method_8597().coordinateScale() / destination.method_8597().coordinateScale();
        // Only scales here; the game also clamps to the world border and looks for a portal.
        return new class_5454(destination, new class_243(pos.method_10263() * scale, pos.method_10264(), pos.method_10260() * scale));
    }
}
