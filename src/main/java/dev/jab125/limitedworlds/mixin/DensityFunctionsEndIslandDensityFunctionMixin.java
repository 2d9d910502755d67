package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorlds;

import net.minecraft.class_3541;
import net.minecraft.class_6916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

/**
 * Gives the End islands their shape: the central island and one island at each configured angle.
 */
@Mixin(class_6916.class_6924.class)
public abstract class DensityFunctionsEndIslandDensityFunctionMixin {
    /**
     * Overwrite replaces the whole body with the mod's height function.
     */
    @Overwrite
    private static float method_41529(class_3541 noise, int x, int z) {
        // The arguments go through unchanged, so getHeightValue gets exactly the noise and x, z
        // that the replaced body was called with.
        return LimitedWorlds.TheEnd.getHeightValue(noise, x, z);
    }
}
