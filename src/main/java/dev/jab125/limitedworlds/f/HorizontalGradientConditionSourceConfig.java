/*
 * Builds the same gradient condition as HorizontalGradientConditionSource but serializes nothing.
 * The bounds come from the configured nether radius, the random name is fixed, and distance comes
 * from LimitedWorlds.distance instead of the larger absolute coordinate. The unit codec decodes to
 * an empty record, so the radius is read from LimitedWorldsConfig each time apply runs.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_6574;
import net.minecraft.class_6686;
import net.minecraft.class_7243;

public record HorizontalGradientConditionSourceConfig() implements class_6686.class_6693 {
    public static final class_7243<HorizontalGradientConditionSourceConfig> CODEC = class_7243.method_42116(
        MapCodec.unit(new HorizontalGradientConditionSourceConfig())
    );

    public class_7243<? extends class_6686.class_6693> method_39064() {
        return CODEC;
    }

    @Override
    public class_6686.class_6692 apply(class_6686.class_6694 context) {
        // trueAtAndBelow sits 5 below falseAtAndAbove, which leaves a random band five wide. For
        // example, radius 128 gives i = 123 and j = 128.
        int i = trueAtAndBelow().resolveXZ(context.field_35241);
        int j = falseAtAndAbove().resolveXZ(context.field_35241);
        class_6574 positionalRandomFactory = context.field_37703.method_41560(randomName());
        class HorizontalGradientCondition extends LazyXCondition {
            HorizontalGradientCondition() {
                super(context);
            }

            protected boolean method_39074() {
                int k = LimitedWorlds.distance(this.field_35623.field_35609, this.field_35623.field_35610);
                if (k <= i) {
                    return true;
                } else if (k >= j) {
                    return false;
                } else {
                    // For example, i = 123, j = 128 and k = 125 give d = 1 - 2/5 = 0.6.
                    double d = class_3532.method_33722(k, i, j, 1, 0);
                    class_5819 randomSource = positionalRandomFactory.method_38418(this.field_35623.field_35609, this.field_35623.field_35617, this.field_35623.field_35610);
                    return randomSource.method_43057() < d;
                }
            }
        }

        return new HorizontalGradientCondition();
    }

    private class_2960 randomName() {
        // This fixed name keys the positional random factory, so every instance draws its rolls
        // from the same named source.
        return class_2960.method_60655("limited-worlds", "bedrock-wall");
    }
    private HorizontalAnchor falseAtAndAbove() {
        // Creating the anchor directly skips the codec's lower limit of 20.
        return HorizontalAnchor.absolute(LimitedWorldsConfig.getInstance().theNetherRadius());
    }
    private HorizontalAnchor trueAtAndBelow() {
        return HorizontalAnchor.absolute(LimitedWorldsConfig.getInstance().theNetherRadius() - 5);
    }

}
