/*
 * Builds a condition with no random band: it is true when LimitedWorlds.distance of the position
 * is at most theNetherRadius + 1, and false beyond that. The unit codec stores nothing, and the
 * radius is read from LimitedWorldsConfig when apply runs.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_6686;
import net.minecraft.class_7243;

public record HorizontalGradientConditionSourceConfig2() implements class_6686.class_6693 {
    public static final class_7243<HorizontalGradientConditionSourceConfig2> CODEC = class_7243.method_42116(
        MapCodec.unit(new HorizontalGradientConditionSourceConfig2())
    );

    public class_7243<? extends class_6686.class_6693> method_39064() {
        return CODEC;
    }

    @Override
    public class_6686.class_6692 apply(class_6686.class_6694 context) {
        // Only this lower anchor decides the result. For example, radius 128 makes the condition
        // true for k up to 129 and false from 130.
        int i = trueAtAndBelow().resolveXZ(context.field_35241);
        class HorizontalGradientCondition extends LazyXCondition {
            HorizontalGradientCondition() {
                super(context);
            }

            protected boolean method_39074() {
                int k = LimitedWorlds.distance(this.field_35623.field_35609, this.field_35623.field_35610);
                if (k <= i) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return new HorizontalGradientCondition();
    }

    private HorizontalAnchor falseAtAndAbove() {
        return HorizontalAnchor.absolute(LimitedWorldsConfig.getInstance().theNetherRadius());
    }
    private HorizontalAnchor trueAtAndBelow() {
        return HorizontalAnchor.absolute(LimitedWorldsConfig.getInstance().theNetherRadius() + 1);
    }

}
