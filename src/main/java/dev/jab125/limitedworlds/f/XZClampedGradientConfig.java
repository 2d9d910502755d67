/*
 * Computes the same gradient as XZClampedGradient with fixed ends: the value runs from 0 at
 * theNetherRadius - 24 to 1 at theNetherRadius, read from LimitedWorldsConfig on each call. The
 * unit codec carries no data.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record XZClampedGradientConfig() implements class_6910.class_6913 {
    private static final MapCodec<XZClampedGradientConfig> DATA_CODEC;
    public static final class_7243<XZClampedGradientConfig> CODEC;

    public double method_40464(class_6910.class_6912 context) {
        // For example, radius 128 maps distance 104 to 0, 116 to 0.5 and 128 to 1.
        return class_3532.method_32854(LimitedWorlds.distance(context.comp_371(),context.comp_373()), fromXZ(), toXZ(), fromValue(), toValue());
    }

    private double toXZ() {
        return LimitedWorldsConfig.getInstance().theNetherRadius();
    }

    private double fromXZ() {
        return LimitedWorldsConfig.getInstance().theNetherRadius() - 24;
    }

    /**
     * The bounds come from the fixed end values, so they stay 0 and 1 whatever the radius.
     */
    public double comp_377() {
        return Math.min(fromValue(), toValue());
    }

    private int toValue() {
        return 1;
    }
    private int fromValue() {
        return 0;
    }

    public double comp_378() {
        return Math.max(fromValue(), toValue());
    }

    public class_7243<? extends class_6910> method_41062() {
        return CODEC;
    }

    static {
        DATA_CODEC = MapCodec.unit(new XZClampedGradientConfig());
        CODEC = class_6916.method_41065(DATA_CODEC);
    }
}
