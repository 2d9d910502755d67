/*
 * Two head injections on the block-state base class replace the shape returned by method_26220 and
 * by method_26194 with class_259.method_1077(). Each first looks up, in the class_7924.field_41241
 * registry, the entry for class_7134.field_37668 and then for field_37666, and compares it with
 * the level's method_8597 value. On the first match the column is tested with
 * LimitedWorlds.isInsideEnd, and on the second with isOneOrTwoBlocksOutsideOverworld. When neither
 * matches, or the test doesn't call for it, the vanilla method runs unchanged.
 */
package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorlds;

import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_7134;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4970.class_4971.class)
public class BlockBehaviourBlockStateBaseMixin {
    @Inject(method = "method_26220(Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;)Lnet/minecraft/class_265;", at = @At("HEAD"), cancellable = true)
    void solidOutsideBorder(class_1922 level, class_2338 pos, CallbackInfoReturnable<class_265> cir) {
        // Only a class_1936 can reach the registry, so any other class_1922 skips both branches
        // and keeps the vanilla shape.
        if (level instanceof class_1936 levelAccessor && levelAccessor.method_30349()
            .method_30530(class_7924.field_41241)
            .method_29107(class_7134.field_37668)
            .equals(levelAccessor.method_8597())) {
            // Only x and z are passed, so a column outside is replaced at every height.
            if (!LimitedWorlds.isInsideEnd(pos.method_10263(), pos.method_10260())) {
                cir.setReturnValue(class_259.method_1077());
            }
        } else if (level instanceof class_1936 levelAccessor && levelAccessor.method_30349()
            .method_30530(class_7924.field_41241)
            .method_29107(class_7134.field_37666)
            .equals(levelAccessor.method_8597())) {
            // The test is the reverse of the one above: only positions for which
            // isOneOrTwoBlocksOutsideOverworld holds are replaced, and all others keep their own
            // shape.
            if (LimitedWorlds.isOneOrTwoBlocksOutsideOverworld(pos.method_10263(), pos.method_10260())) {
                cir.setReturnValue(class_259.method_1077());
            }
        }
    }

    /**
     * Same checks as the two-argument overload; the class_3726 context is never read, so the
     * result doesn't depend on it.
     */
    @Inject(method = "method_26194(Lnet/minecraft/class_1922;Lnet/minecraft/class_2338;Lnet/minecraft/class_3726;)Lnet/minecraft/class_265;", at = @At("HEAD"), cancellable = true)
    void solidOutsideBorder(class_1922 level, class_2338 pos, class_3726 context, CallbackInfoReturnable<class_265> cir) {
        if (level instanceof class_1936 levelAccessor && levelAccessor.method_30349()
            .method_30530(class_7924.field_41241)
            .method_29107(class_7134.field_37668)
            .equals(levelAccessor.method_8597())) {
            if (!LimitedWorlds.isInsideEnd(pos.method_10263(), pos.method_10260())) {
                cir.setReturnValue(class_259.method_1077());
            }
        } else if (level instanceof class_1936 levelAccessor && levelAccessor.method_30349()
            .method_30530(class_7924.field_41241)
            .method_29107(class_7134.field_37666)
            .equals(levelAccessor.method_8597())) {
            if (LimitedWorlds.isOneOrTwoBlocksOutsideOverworld(pos.method_10263(), pos.method_10260())) {
                cir.setReturnValue(class_259.method_1077());
            }
        }
    }
}
