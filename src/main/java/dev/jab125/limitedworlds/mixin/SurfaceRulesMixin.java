/*
 * Adds three condition-source codecs to the registry that class_6686.class_6693.method_39070
 * fills, by injecting at the start of that method. Each codec is registered through
 * class_6686.method_42377 under its own "limited-worlds:" identifier, so serialized surface rules
 * that name one of these types decode with the matching class's CODEC.
 */
package dev.jab125.limitedworlds.mixin;

import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.f.HorizontalGradientConditionSource;
import dev.jab125.limitedworlds.f.HorizontalGradientConditionSourceConfig;
import dev.jab125.limitedworlds.f.HorizontalGradientConditionSourceConfig2;

import net.minecraft.class_2378;
import net.minecraft.class_6686;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6686.class)
public abstract class SurfaceRulesMixin {
    @Mixin(class_6686.class_6693.class)
    interface ConditionSourceMixin {
        /**
         * The callback runs before the method's own body and never cancels, so the method still
         * builds and returns its usual result.
         */
        @Inject(method = "method_39070(Lnet/minecraft/class_2378;)Lcom/mojang/serialization/MapCodec;", at = @At("HEAD"))
        private static void bootstrap(class_2378<MapCodec<? extends class_6686.class_6693>> registry, CallbackInfoReturnable<MapCodec<? extends class_6686.class_6693>> cir) {
            class_6686.method_42377(registry, "limited-worlds:horizontal_gradient", HorizontalGradientConditionSource.CODEC);
            class_6686.method_42377(registry, "limited-worlds:horizontal_gradient_config", HorizontalGradientConditionSourceConfig.CODEC);
            class_6686.method_42377(registry, "limited-worlds:horizontal_gradient_config2", HorizontalGradientConditionSourceConfig2.CODEC);
        }
    }
}
