/*
 * Rewrites chunk blocks during generation to enforce per-dimension limits. afterFeatures runs
 * right after the method_12102 call inside method_57610, and onChunkStep at the head of
 * method_60553; both pass the chunk to applyWorldBorder. That method picks a rule from the level's
 * dimension holder: past the overworld radius it lays fixed layers by height, near the nether
 * radius it scatters random field_9987 and fills beyond it, and in the end it fills columns
 * outside isInsideEnd. forEveryBlock and forEveryColumn walk the chunk and write only where the
 * callback returns a block rather than null.
 */
package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2791;
import net.minecraft.class_5819;
import net.minecraft.class_6677;
import net.minecraft.class_7134;
import net.minecraft.class_9310;
import net.minecraft.class_9312;
import net.minecraft.class_9761;
import net.minecraft.class_9762;
import net.minecraft.class_9770;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_9310.class)
public class ChunkStatusTasksMixin {

    /**
     * Shift.AFTER puts this after method_12102 returns, so the border pass overwrites whatever
     * blocks that call placed.
     */
    @Inject(method = "method_57610(Lnet/minecraft/class_9312;Lnet/minecraft/class_9770;Lnet/minecraft/class_9762;Lnet/minecraft/class_2791;)Ljava/util/concurrent/CompletableFuture;", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2794;method_12102(Lnet/minecraft/class_5281;Lnet/minecraft/class_2791;Lnet/minecraft/class_5138;)V", shift = At.Shift.AFTER))
    private static void afterFeatures(class_9312 worldGenContext, class_9770 step, class_9762<class_9761> cache, class_2791 chunk, CallbackInfoReturnable<CompletableFuture<class_2791>> cir) {
        applyWorldBorder(worldGenContext, chunk);
    }

    /**
     * At HEAD the chunk is rewritten before any of method_60553's own body runs.
     */
    @Inject(method = "method_60553", at = @At("HEAD"))
    private static void onChunkStep(class_2791 chunkAccess, class_9312 worldGenContext, class_9761 generationChunkHolder, CallbackInfoReturnable<class_2791> cir) {
        applyWorldBorder(worldGenContext, chunkAccess);
    }

    @Unique
    private static void applyWorldBorder(class_9312 context, class_2791 access) {
        // The holder comes from comp_2434().method_40134(); a level matching none of the three
        // keys is left as generated.
        if (context.comp_2434().method_40134().method_40225(class_7134.field_37666)) {
            // Outside the overworld radius the terrain is replaced by a flat ocean.
            forEveryBlock(context, access, pos -> {
                int y = pos.method_10264();
                // Only columns whose LimitedWorlds.distance exceeds overworldRadius change; at or
                // inside the radius the callback returns null and the block is kept.
                if (LimitedWorlds.distance(pos.method_10263(), pos.method_10260()) > LimitedWorldsConfig.getInstance().overworldRadius()) {
                    // The checks run top-down in this order. Example with sea level 63 and floor
                    // 40: y 70 gets field_10124, y 50 field_10382, y 40 field_10255, y 10
                    // field_10340, y -30 field_28888, y -64 field_9987. A floor at or below 0
                    // makes its layer take the place of those under it.
                    if (y >= LimitedWorldsConfig.getInstance().overworldOuterSeaLevel()) return class_2246.field_10124;
                    if (y > LimitedWorldsConfig.getInstance().overworldOuterSeaFloorLevel()) return class_2246.field_10382;
                    if (y == LimitedWorldsConfig.getInstance().overworldOuterSeaFloorLevel()) return class_2246.field_10255;
                    if (y > 0) return class_2246.field_10340;
                    if (y > -64) return class_2246.field_28888;
                    if (y == -64) return class_2246.field_9987;
                    return class_2246.field_10124;
                }
                return null;
            });
        }
        if (context.comp_2434().method_40134().method_40225(class_7134.field_37667)) {
            // The factory is rebuilt with the same constant seeds and name on every call, not from
            // the world seed, so each chunk's draws start from the same point.
            class_6677.class_6678 xoroshiroPositionalRandomFactory = new class_6677.class_6678(150L, 594L);
            class_5819 randomSource = xoroshiroPositionalRandomFactory.method_38995("netherlol");
            forEveryBlock(context, access, pos -> {
                int netherRadius = LimitedWorldsConfig.getInstance().theNetherRadius();
                int distanceFromCenter = LimitedWorlds.distance(pos.method_10263(), pos.method_10260());
                // Positive inside the radius, 0 on it and negative beyond; only 0 to 4 form the
                // random band.
                int distanceFromEdge = netherRadius - distanceFromCenter;
                if (distanceFromEdge <= 4 && distanceFromEdge >= 0) {
                    // Within the band, everything above y 127 becomes field_10124 whatever the
                    // roll.
                    if (pos.method_10264() > 127) return class_2246.field_10124;
                    // The chance rises by 20 per step toward the edge: 4 blocks in gives 20, 1
                    // block in 80, the edge itself 100.
                    int bedrockChance = 0;
                    if (distanceFromEdge == 4) {

                        bedrockChance = 20;
                    }else if (distanceFromEdge == 3) {
                        bedrockChance = 40;
                    }else if (distanceFromEdge == 2) {
                        bedrockChance = 60;
                    }else if (distanceFromEdge == 1) {
                        bedrockChance = 80;
                    }else if (distanceFromEdge == 0) {
                        bedrockChance = 100;
                    }
                    // The <= comparison counts a draw equal to the chance, so at 100 every draw
                    // succeeds; a failed draw returns null and keeps the generated block.
                    if (randomSource.method_43051(0, 100) <= bedrockChance) {
                        return class_2246.field_9987;
                    }
                } else if (distanceFromEdge < 0) {
                    // Past the radius every height is replaced, by field_9987 when
                    // netherInfiniteBedrock is on and by field_10124 otherwise.
                    return LimitedWorldsConfig.getInstance().netherInfiniteBedrock() ? class_2246.field_9987 : class_2246.field_10124;
                }
                return null;
            });
        }
        if (context.comp_2434().method_40134().method_40225(class_7134.field_37668)) {
            // In the end each column outside isInsideEnd is filled with field_10124 from bottom to
            // top; inside it, null keeps the column.
            forEveryColumn(context, access, pos -> {
                class_2248 block = class_2246.field_10124;
                if (LimitedWorlds.isInsideEnd(pos.method_10263(), pos.method_10260())) {
                    block = null;
                }
                return block;
            });
        }
    }

    @Unique
    private static void forEveryBlock(class_9312 context, class_2791 access, Function<class_2338, @Nullable class_2248> function) {
        class_1923 pos = access.method_12004();
        // y is the outer loop, from method_31607 to method_31600 inclusive, then x and z across
        // the block range of method_12004's chunk position; the nether rule's shared random is
        // consumed in this visiting order.
        for (int y = access.method_31607(); y <= access.method_31600(); y++) {
            for (int x = pos.method_8326(); x <= pos.method_8327(); x++) {
                for (int z = pos.method_8328(); z <= pos.method_8329(); z++) {
                    class_2338 blockPos = new class_2338(x, y, z);
                    // The function receives world coordinates, not chunk-local ones.
                    var block = function.apply(blockPos);
                    if (block != null) {
                        // The last argument is false, which skips the moved-by-piston flag. Each
                        // replaced block also loses its block entity.
                        access.method_12010(blockPos, block.method_9564(), false);
                        access.method_12041(blockPos);
                    }
                }
            }
        }
    }

    @Unique
    private static void forEveryColumn(class_9312 context, class_2791 access, Function<class_2338, @Nullable class_2248> function) {
        class_1923 pos = access.method_12004();
        for (int x = pos.method_8326(); x <= pos.method_8327(); x++) {
            for (int z = pos.method_8328(); z <= pos.method_8329(); z++) {
                // y is fixed at 0 because the callback is called once per column and its answer
                // applies to the whole column.
                class_2338 columnPos = new class_2338(x, 0, z);
                var block = function.apply(columnPos);
                if (block != null) {
                    // A non-null answer overwrites every height and clears each block entity, as
                    // forEveryBlock does.
                    for (int y = access.method_31607(); y <= access.method_31600(); y++) {
                        class_2338 blockPos = new class_2338(x, y, z);
                        access.method_12010(blockPos, block.method_9564(), false);
                        access.method_12041(blockPos);
                    }
                }
            }
        }
    }


}
