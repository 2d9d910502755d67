/*
 * Wraps another function and pulls its value down toward -0.15 near the configured overworld
 * radius, and to a fixed -0.3 at the very edge. The radius is read from LimitedWorldsConfig on
 * each call, and method_40469 and CODEC carry only the wrapped input.
 */
package dev.jab125.limitedworlds.f;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record LimitedWorldTransformer2(class_6910 input) implements class_6916.class_6943 {
    public static final class_7243<LimitedWorldTransformer2> CODEC;

    public double method_40518(class_6910.class_6912 context, double value) {
        int i = LimitedWorlds.distance(context.comp_371(),context.comp_373());
        LimitedWorldsConfig instance = LimitedWorldsConfig.getInstance();
        int r = instance.overworldRadius();
        // There are three bands by distance i: beyond r - 5 the value is forced to -0.3, beyond r
        // - 20 it is capped at -0.15, and otherwise it is capped by a blend.
        if (i > (r - 5)) {
            return -0.3;
        } else if (i > (r - 20)) {
            return Math.min(value, -0.15);
        } else {
            // The blend runs from value at r - 100 to -0.15 at r - 20. For example, r = 1000, i =
            // 940 and value = 0.5 give 0.5 - 0.5 * 0.65 = 0.175, which becomes the result.
            return Math.min(value, class_3532.method_32854(i, r - 100, r - 20, value, -0.15));
        }
    }

    @Override
    public class_6910 method_40469(class_6910.class_6915 visitor) {
        return visitor.apply(new LimitedWorldTransformer2(this.input.method_40469(visitor)));
    }

    @Override
    public double comp_377() {
        return -Double.MAX_VALUE;
    }

    @Override
    public double comp_378() {
        return Double.MAX_VALUE;
    }

    @Override
    public class_7243<? extends class_6910> method_41062() {
        return CODEC;
    }

    @Override
    public class_6910 comp_379() {
        return this.input;
    }

    static {
        CODEC = class_6916.method_41069(LimitedWorldTransformer2::new, LimitedWorldTransformer2::input);
    }
}
