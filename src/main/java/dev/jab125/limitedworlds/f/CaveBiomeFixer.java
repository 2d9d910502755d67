/*
 * Wraps another function of the same kind and scales its value down near the configured overworld
 * radius, passing the value through unchanged elsewhere. method_40518 reads the radius from
 * LimitedWorldsConfig on each call, so a changed config is seen without rebuilding the wrapper.
 * method_40469 and CODEC carry only the wrapped input.
 */
package dev.jab125.limitedworlds.f;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record CaveBiomeFixer(class_6910 input) implements class_6916.class_6943 {
    public static final class_7243<CaveBiomeFixer> CODEC;

    public double method_40518(class_6910.class_6912 context, double value) {
        int i = LimitedWorlds.distance(context.comp_371(),context.comp_373());
        int r = LimitedWorldsConfig.getInstance().overworldRadius();
        // Scaling applies only when the distance i is within 100 of r or beyond it.
        if (r - i < 100) {
            // Maps i from r - 100 .. r - 30 onto 1 .. 0. For example, r = 1000 and i = 935 give
            // (935 - 900) / 70 = 0.5, which halves value.
            double f = class_3532.method_37958(i, r - 100, r - 30, 1, 0);
            return value * f;
        } else {
            return value;
        }
    }

    @Override
    public class_6910 method_40469(class_6910.class_6915 visitor) {
        return visitor.apply(new CaveBiomeFixer(this.input.method_40469(visitor)));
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
        CODEC = class_6916.method_41069(CaveBiomeFixer::new, CaveBiomeFixer::input);
    }
}
