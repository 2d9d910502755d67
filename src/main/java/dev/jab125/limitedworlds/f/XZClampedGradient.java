/*
 * Defines a data-driven function whose value depends only on horizontal distance. It maps
 * LimitedWorlds.distance of comp_371 and comp_373 from fromXZ .. toXZ onto fromValue .. toValue.
 * comp_377 and comp_378 report the smaller and larger end values. DATA_CODEC reads all four
 * fields, and CODEC wraps it.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.jab125.limitedworlds.LimitedWorlds;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7243;

public record XZClampedGradient(int fromXZ, int toXZ, double fromValue, double toValue) implements class_6910.class_6913 {
    private static final MapCodec<XZClampedGradient> DATA_CODEC;
    public static final class_7243<XZClampedGradient> CODEC;

    public double method_40464(class_6910.class_6912 context) {
        // For example, from_xz 100, to_xz 200, from_value 0 and to_value 1 give 0.5 at distance
        // 150.
        return class_3532.method_32854(LimitedWorlds.distance(context.comp_371(),context.comp_373()), fromXZ, toXZ, fromValue, toValue);
    }

    public double comp_377() {
        return Math.min(fromValue, toValue);
    }

    public double comp_378() {
        return Math.max(fromValue, toValue);
    }

    public class_7243<? extends class_6910> method_41062() {
        return CODEC;
    }

    static {
        DATA_CODEC = RecordCodecBuilder.mapCodec((instance) -> {
            // Both xz fields are rejected below 10 when decoding. The two values are read through
            // field_37063, and the constructor itself checks nothing.
            return instance.group(Codec.intRange(10, Integer.MAX_VALUE).fieldOf("from_xz").forGetter(XZClampedGradient::fromXZ), Codec.intRange(10, Integer.MAX_VALUE).fieldOf("to_xz").forGetter(XZClampedGradient::toXZ), class_6916.field_37063.fieldOf("from_value").forGetter(XZClampedGradient::fromValue), class_6916.field_37063.fieldOf("to_value").forGetter(XZClampedGradient::toValue)).apply(instance, XZClampedGradient::new);
        });
        CODEC = class_6916.method_41065(DATA_CODEC);
    }
}
