/*
 * Adds seven density-function codecs to the registry under limited-worlds: ids. The injection runs
 * at the head of class_6916.method_41066, which receives that registry. method_41067 is a @Shadow
 * stub: calls to it go to the target class's own registration method, so its null body here never
 * runs. The return value of method_41066 isn't touched.
 */
package dev.jab125.limitedworlds.mixin;

import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.f.CaveBiomeFixer;
import dev.jab125.limitedworlds.f.HeightLimiter;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer2;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer3;
import dev.jab125.limitedworlds.f.XZClampedGradient;
import dev.jab125.limitedworlds.f.XZClampedGradientConfig;

import net.minecraft.class_2378;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6916.class)
public abstract class DensityFunctionsMixin {
	@Shadow
	private static MapCodec<? extends class_6910> method_41067(class_2378<MapCodec<? extends class_6910>> registry, String name, class_7243<? extends class_6910> codec) {
		return null;
	}

	/**
	 * At HEAD these entries are registered before any the target method adds itself.
	 */
	@Inject(method = "method_41066(Lnet/minecraft/class_2378;)Lcom/mojang/serialization/MapCodec;", at = @At("HEAD"))
	private static void bootstrap(class_2378<MapCodec<? extends class_6910>> registry, CallbackInfoReturnable<MapCodec<? extends class_6910>> cir) {
		// The codec returned by each call is discarded; only the registration is needed.
		method_41067(registry, "limited-worlds:transformer", LimitedWorldTransformer.CODEC);
		method_41067(registry, "limited-worlds:transformer2", LimitedWorldTransformer2.CODEC);
		method_41067(registry, "limited-worlds:transformer3", LimitedWorldTransformer3.CODEC);

		method_41067(registry, "limited-worlds:horizontal_clamped_gradient", XZClampedGradient.CODEC);
		method_41067(registry, "limited-worlds:horizontal_clamped_gradient_config", XZClampedGradientConfig.CODEC);
		method_41067(registry, "limited-worlds:height_limiter", HeightLimiter.CODEC);
		method_41067(registry, "limited-worlds:cave_biome_fixer", CaveBiomeFixer.CODEC);

	}
}
