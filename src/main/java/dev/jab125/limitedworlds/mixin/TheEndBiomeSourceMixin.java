/*
 * Takes over the noise-biome lookup of class_2169 by cancelling at its head and always supplying a
 * result, so the original body never runs. The incoming x and z are converted with
 * class_5742.method_33101 to give block coordinates, then with class_4076.method_18675 to give the
 * units used for the radius tests. The result starts as field_26700 and becomes field_26701
 * wherever LimitedWorlds.isInsideEndBiomes accepts the block position. A final radius test then
 * restores field_26700 near the origin.
 */
package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorlds;

import net.minecraft.class_1959;
import net.minecraft.class_2169;
import net.minecraft.class_4076;
import net.minecraft.class_5742;
import net.minecraft.class_6544;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_2169.class, priority = 1)
public class TheEndBiomeSourceMixin {


    @Shadow
    @Final
    private class_6880<class_1959> field_26700;


    @Shadow
    @Final
    private class_6880<class_1959> field_26703;

    @Shadow
    @Final
    private class_6880<class_1959> field_26702;

    @Shadow
    @Final
    private class_6880<class_1959> field_26701;

    @Inject(method = "method_38109(IIILnet/minecraft/class_6544$class_6552;)Lnet/minecraft/class_6880;", at = @At("HEAD"), cancellable = true)
    private void getLimitedNoiseBiome(int x, int y, int z, class_6544.class_6552 sampler,
                                       CallbackInfoReturnable<class_6880<class_1959>> cir) {
        class_6880<class_1959> biome = this.field_26700;
        int blockX = class_5742.method_33101(x);
        int blockZ = class_5742.method_33101(z);
        int chunkX = class_4076.method_18675(blockX);
        int chunkZ = class_4076.method_18675(blockZ);
        if ((long)chunkX * (long)chunkX + (long)chunkZ * (long)chunkZ <= 4096L) {
            biome = this.field_26700;
        }
        if (LimitedWorlds.isInsideEndBiomes(blockX, blockZ, false)) {
            biome = this.field_26701;
        }
        // the central island always stays the main end biome
        if ((long)chunkX * (long)chunkX + (long)chunkZ * (long)chunkZ <= 512L) {
            biome = this.field_26700;
        }
        // Setting a return value on this cancellable callback ends the call here with the chosen
        // biome.
        cir.setReturnValue(biome);
    }
}
