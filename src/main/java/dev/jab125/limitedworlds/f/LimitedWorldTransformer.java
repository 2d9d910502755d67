/*
 * Wraps another function and returns its value unchanged at every position. The wrapping is kept
 * through method_40469 and CODEC, so it survives visiting and serialization. Its bounds are left
 * fully open rather than copied from the input.
 */
package dev.jab125.limitedworlds.f;

import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record LimitedWorldTransformer(class_6910 input) implements class_6916.class_6943 {
    public static final class_7243<LimitedWorldTransformer> CODEC;

    /**
     * Identity: the incoming value is returned as is, with no position or config lookup.
     */
    public double method_40518(class_6910.class_6912 context, double value) {
        return value;
    }

    @Override
    public class_6910 method_40469(class_6910.class_6915 visitor) {
        return visitor.apply(new LimitedWorldTransformer(this.input.method_40469(visitor)));
    }

    /**
     * The lower bound is the most negative double, as negative input values pass through too.
     */
    public double comp_377() {
        return -Double.MAX_VALUE;
    }

    /**
     * The upper bound is open in the same way as the lower one.
     */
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
        CODEC = class_6916.method_41069(LimitedWorldTransformer::new, LimitedWorldTransformer::input);
    }
}
