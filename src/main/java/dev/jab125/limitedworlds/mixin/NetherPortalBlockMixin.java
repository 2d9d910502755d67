/*
 * When manageNetherScale is on, replaces the travel scale stored in class_2423.method_60770 with a
 * ratio of the configured overworld and nether radii, chosen by source and destination dimension.
 */
package dev.jab125.limitedworlds.mixin;

import com.llamalad7.mixinextras.sugar.Local;

import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_1937;
import net.minecraft.class_2423;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_2423.class)
public class NetherPortalBlockMixin {
    // Scales portal coordinates by the ratio of the configured overworld and nether radii.
    @ModifyVariable(method = "method_60770(Lnet/minecraft/class_3218;Lnet/minecraft/class_1297;Lnet/minecraft/class_2338;)Lnet/minecraft/class_5454;", at = @At("STORE"))
    double scalePortal(double scale, @Local(ordinal = 0, argsOnly = true) class_3218 level, @Local(ordinal = 1) class_3218 destination) {
        LimitedWorldsConfig instance = LimitedWorldsConfig.getInstance();
        // With the option off the vanilla value passes through unchanged.
        if (!instance.manageNetherScale()) return scale;
        int overworld = instance.overworldRadius();
        int nether = instance.theNetherRadius();
        // Example with overworldRadius 3000 and theNetherRadius 1000: this direction yields 3.0
        // and the one below 1/3; the cast makes it double division, not integer division.
        if (level.method_27983() == class_1937.field_25180 && destination.method_27983() == class_1937.field_25179) {
            return (double) overworld /nether;
        }
        if (level.method_27983() == class_1937.field_25179 && destination.method_27983() == class_1937.field_25180) {
            return (double)nether / overworld;
        }
        // Any other pair of levels keeps the vanilla scale.
        return scale;
    }
}
