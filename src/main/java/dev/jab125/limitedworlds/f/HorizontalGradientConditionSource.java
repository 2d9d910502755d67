/*
 * Defines a condition source whose condition is true up to one horizontal distance from the origin
 * and false from a second distance onward. Between the two, the result is random, with odds
 * falling linearly. apply resolves both anchors and the named positional random factory once, then
 * returns a lazy condition that reads the current position from the context each time it is
 * tested. CODEC reads the random name and both anchors from named fields.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_6574;
import net.minecraft.class_6686;
import net.minecraft.class_7243;

public record HorizontalGradientConditionSource(class_2960 randomName, HorizontalAnchor trueAtAndBelow,
                                                HorizontalAnchor falseAtAndAbove) implements class_6686.class_6693 {
    public static final class_7243<HorizontalGradientConditionSource> CODEC = class_7243.method_42116(
        RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    class_2960.field_25139.fieldOf("random_name")
                        .forGetter(HorizontalGradientConditionSource::randomName),
                    HorizontalAnchor.CODEC.fieldOf("true_at_and_below")
                        .forGetter(HorizontalGradientConditionSource::trueAtAndBelow),
                    HorizontalAnchor.CODEC.fieldOf("false_at_and_above")
                        .forGetter(HorizontalGradientConditionSource::falseAtAndAbove)
                )
                .apply(instance, HorizontalGradientConditionSource::new)
        )
    );

    public class_7243<? extends class_6686.class_6693> method_39064() {
        return CODEC;
    }

    @Override
    public class_6686.class_6692 apply(class_6686.class_6694 context) {
        // Anchors are resolved once per apply, not once per test, and Absolute ignores the
        // context.
        int i = trueAtAndBelow().resolveXZ(context.field_35241);
        int j = falseAtAndAbove().resolveXZ(context.field_35241);
        // The factory is keyed by randomName, so each roll depends on that name and on the
        // position passed below.
        class_6574 positionalRandomFactory = context.field_37703.method_41560(randomName());
        class HorizontalGradientCondition extends LazyXCondition {
            HorizontalGradientCondition() {
                super(context);
            }

            protected boolean method_39074() {
                // Chebyshev distance from the world origin
                int k = Math.max(Math.abs(this.field_35623.field_35609), Math.abs(this.field_35623.field_35610));
                // Both ends are inclusive: k equal to i yields true, and k equal to j yields
                // false.
                if (k <= i) {
                    return true;
                } else if (k >= j) {
                    return false;
                } else {
                    // d falls linearly from 1 at i to 0 at j. For example, i = 100, j = 110 and k
                    // = 104 give d = 0.6, so about 60% of positions pass.
                    double d = class_3532.method_33722(k, i, j, 1, 0);
                    // The random source is seeded from field_35609, field_35617 and field_35610,
                    // so the result is tied to the position being tested.
                    class_5819 randomSource = positionalRandomFactory.method_38418(this.field_35623.field_35609, this.field_35623.field_35617, this.field_35623.field_35610);
                    return randomSource.method_43057() < d;
                }
            }
        }

        return new HorizontalGradientCondition();
    }
}
