/*
 * Shared base of the gradient conditions in this package; method_39479 returns the sum of
 * field_35608 and field_35612 from the context.
 */
package dev.jab125.limitedworlds.f;

import net.minecraft.class_6686;

abstract class LazyXCondition extends class_6686.class_6702 {
    protected LazyXCondition(class_6686.class_6694 context) {super(context);}
    protected long method_39479() {
        return this.field_35623.field_35608 + this.field_35623.field_35612;
    }
}
