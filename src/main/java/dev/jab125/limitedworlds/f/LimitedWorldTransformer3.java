/*
 * Wraps another function and returns zero wherever LimitedWorlds.distance of comp_371 and comp_373
 * exceeds the configured overworld radius; elsewhere the value passes through. The radius is read
 * from LimitedWorldsConfig on each call.
 */
package dev.jab125.limitedworlds.f;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record LimitedWorldTransformer3(class_6910 input) implements class_6916.class_6943 {
    public static final class_7243<LimitedWorldTransformer3> CODEC;

    public double method_40518(class_6910.class_6912 context, double value) {
        int i = LimitedWorlds.distance(context.comp_371(),context.comp_373());
        LimitedWorldsConfig instance = LimitedWorldsConfig.getInstance();
        int r = instance.overworldRadius();
        // The test is strictly greater than, so i equal to r keeps the input. For example, r =
        // 1000 keeps i = 1000 and zeroes i = 1001.
        if (i > r) return 0;
        return value;
    }

    @Override
    public class_6910 method_40469(class_6910.class_6915 visitor) {
        return visitor.apply(new LimitedWorldTransformer3(this.input.method_40469(visitor)));
    }

    /**
     * The bounds stay fully open, so the returned 0 always lies within them.
     */
    public double comp_377() {
        return -Double.MAX_VALUE;
    }

    public double comp_378() {
        return Double.MAX_VALUE;
    }

    public class_7243<? extends class_6910> method_41062() {
        return CODEC;
    }

    public class_6910 comp_379() {
        return this.input;
    }

    static {
        CODEC = class_6916.method_41069(LimitedWorldTransformer3::new, LimitedWorldTransformer3::input);
    }
}
