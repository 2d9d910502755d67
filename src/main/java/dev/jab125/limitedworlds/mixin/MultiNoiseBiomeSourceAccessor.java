/*
 * Mixin accessor that reads class_4766's private field_34498, an Either holding either a
 * class_6544.class_6547 of biome holders or a class_8197 holder.
 */
package dev.jab125.limitedworlds.mixin;

import com.mojang.datafixers.util.Either;

import net.minecraft.class_1959;
import net.minecraft.class_4766;
import net.minecraft.class_6544;
import net.minecraft.class_6880;
import net.minecraft.class_8197;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4766.class)
public interface MultiNoiseBiomeSourceAccessor {
    @Accessor("field_34498")
    Either<class_6544.class_6547<class_6880<class_1959>>, class_6880<class_8197>> getParameters();
}
