/*
 * When class_3218's static initializer returns, replaces its static final field_25144 with the
 * position 60, 50, 60. @Mutable allows the assignment despite final. Any read of the field during
 * that initializer still saw the earlier value.
 */
package dev.jab125.limitedworlds.mixin;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerLevelMixin {
    @Shadow
    @Mutable
    @Final
    public static class_2338 field_25144;

    @Inject(method = "<clinit>", at = @At("RETURN"))
    private static void afterInit(CallbackInfo ci) {
        field_25144 = new class_2338(60, 50, 60);
    }
}
