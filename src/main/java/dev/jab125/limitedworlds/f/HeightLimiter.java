/*
 * Wraps another function and, near the configured overworld radius, multiplies its value by a
 * falloff driven by comp_372 of the context, so the cutoff level drops as the distance i nears r.
 * Within 100 of r one factor applies, and within 60 of r a second, lower factor multiplies on top.
 * The radius is read from LimitedWorldsConfig on each call, and method_40469 and CODEC carry only
 * the wrapped input.
 */
package dev.jab125.limitedworlds.f;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record HeightLimiter(class_6910 input) implements class_6916.class_6943 {
    public static final class_7243<HeightLimiter> CODEC;

    public double method_40518(class_6910.class_6912 context, double value) {
        int i = LimitedWorlds.distance(context.comp_371(),context.comp_373());
        int r = LimitedWorldsConfig.getInstance().overworldRadius();
        if (r - i < 100) {
            double d = r - i;
            // e maps d from 80 .. 100 onto 128 .. 320. For example, d = 90 gives e = 128 + 0.5 *
            // 192 = 224.
            double e = class_3532.method_37958((float) d, 80, 100, 128, 320);
            // f is 1 when comp_372 equals e and 0 at e + 18. For example, e = 224 and comp_372 =
            // 233 give f = 0.5.
            double f = class_3532.method_32854(context.comp_372(), e, e + 18, 1, 0);
            double modified = f * value;
            if (r - i < 60) {
                // The inner cutoff maps d from 10 .. 60 onto 32 .. 128, so d = 35 gives 80. Its
                // factor multiplies the first one rather than replacing it.
                e = class_3532.method_37958((float) d, 10, 60, 32, 128);
                f = class_3532.method_32854(context.comp_372(), e, e + 18, 1, 0);
                modified = modified * f;
            }

            return modified;

        } else {
            return value;
        }
    }

    @Override
    public class_6910 method_40469(class_6910.class_6915 visitor) {
        return visitor.apply(new HeightLimiter(this.input.method_40469(visitor)));
    }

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
        CODEC = class_6916.method_41069(HeightLimiter::new, HeightLimiter::input);
    }
}
