/*
 * Mixin accessor that exposes the private class_1966 field field_40901 of class_7869 as
 * getBiomeSource.
 */
package dev.jab125.limitedworlds.mixin;

import net.minecraft.class_1966;
import net.minecraft.class_7869;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7869.class)
public interface ChunkGeneratorStructureStateAccessor {
    @Accessor("field_40901")
    class_1966 getBiomeSource();
}
