/*
 * Mixin accessor exposing class_6874's private int field_37779 as getSalt.
 */
package dev.jab125.limitedworlds.mixin;

import net.minecraft.class_6874;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_6874.class)
public interface StructurePlacementAccessor {
    @Accessor("field_37779")
    int getSalt();
}
