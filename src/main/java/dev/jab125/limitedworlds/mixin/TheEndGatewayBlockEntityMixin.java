/*
 * Replaces method_31701 of class_2643 so the vector it returns depends only on the horizontal
 * direction of pos from the origin and a configured distance, and level plays no part.
 */
package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2643;
import net.minecraft.class_3218;

import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_2643.class)
public abstract class TheEndGatewayBlockEntityMixin {
    @Shadow private static boolean method_31698(class_3218 serverLevel, class_243 vec3) {
        return false;
    }

    @Overwrite
    private static class_243 method_31701(class_3218 level, class_2338 pos) {
        // The y component is zeroed before normalizing, so height never changes the direction.
        class_243 direction = new class_243(pos.method_10263(), 0.0, pos.method_10260()).method_1029();
        // For pos (3, 70, 4) and a distance of 1000 this gives (0.6, 0, 0.8) × 1048 = (628.8, 0,
        // 838.4).
        return direction.method_1021(LimitedWorldsConfig.getInstance().outerEndIslandDistance() + 48.0);
    }

    @Shadow
    @Final
    private static Logger field_12133;
}
