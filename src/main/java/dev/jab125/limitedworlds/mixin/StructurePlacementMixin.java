/*
 * Wraps the structure-chunk check method_41639 so that, outside two bypass cases, a chunk can hold
 * a structure only when LimitedWorlds.shouldGenerateStructure accepts it. The biome source is read
 * through ChunkGeneratorStructureStateAccessor. A class_2169 source, or a field_37779 equal to the
 * fixed constant, leaves the decision to the shadowed method_40168 alone. Otherwise an overworld
 * flag is worked out and passed to the limit check, and the wrapped original runs only if that
 * check passes.
 */
package dev.jab125.limitedworlds.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.datafixers.util.Either;

import dev.jab125.limitedworlds.LimitedWorlds;

import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2169;
import net.minecraft.class_4766;
import net.minecraft.class_6544;
import net.minecraft.class_6874;
import net.minecraft.class_6880;
import net.minecraft.class_7869;
import net.minecraft.class_8197;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_6874.class)
public abstract class StructurePlacementMixin {

    @Shadow @Final
    private int field_37779;

    @Shadow
    protected abstract boolean method_40168(class_7869 structureState, int x, int z);

    @WrapMethod(method = "method_41639(Lnet/minecraft/class_7869;II)Z")
    boolean wrapIsStructureChunk(class_7869 structureState, int x, int z, Operation<Boolean> original) {
        class_1966 biomeSource = ((ChunkGeneratorStructureStateAccessor) structureState).getBiomeSource();
        if (biomeSource instanceof class_2169) {
            return method_40168(structureState, x, z);
        } else if (field_37779 == 599595595) {
            return method_40168(structureState, x, z);
        }
        boolean overworld = true;
        if (biomeSource instanceof class_4766 && biomeSource instanceof MultiNoiseBiomeSourceAccessor accessor) {
            Either<class_6544.class_6547<class_6880<class_1959>>, class_6880<class_8197>> parameters = accessor.getParameters();
            // Only parameters given as a class_8197 holder appear on the right of the Either, and
            // only a holder matching field_24723 clears the flag, so an inline parameter list
            // keeps overworld true.
            if (parameters.right().isPresent() && parameters.right().get().method_40226(class_8197.class_5305.field_24723.comp_1309()))
                overworld = false;
        }

        // x and z count chunks, so multiplying by 16 gives the chunk's corner block; chunk (3, -2)
        // is checked at block (48, -32).
        if (LimitedWorlds.shouldGenerateStructure(x * 16, z *16, overworld))
            return original.call(structureState, x, z);
        return false;
    }
}
