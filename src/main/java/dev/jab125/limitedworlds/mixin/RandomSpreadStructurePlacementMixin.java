/*
 * Overrides class_6872's random-spread placement for two salts, read through
 * StructurePlacementAccessor. For salt 599595595, method_40169 returns a chunk drawn from a random
 * seeded by the world seed and a fixed id. For salt 599595594, method_40168 accepts only chunks
 * holding an outer end island's position. Other salts, and the empty branches, leave the vanilla
 * method to run.
 */
package dev.jab125.limitedworlds.mixin;

import dev.jab125.limitedworlds.LimitedWorlds;
import dev.jab125.limitedworlds.LimitedWorldsConfig;

import net.minecraft.class_1923;
import net.minecraft.class_2960;
import net.minecraft.class_4076;
import net.minecraft.class_5819;
import net.minecraft.class_6574;
import net.minecraft.class_6677;
import net.minecraft.class_6872;
import net.minecraft.class_7869;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_6872.class)
public class RandomSpreadStructurePlacementMixin {
    @Inject(method = "method_40169(JII)Lnet/minecraft/class_1923;", at = @At("HEAD"), cancellable = true)
    private void getPotentialStructureChunk(long seed, int regionX, int regionZ, CallbackInfoReturnable<class_1923> cir) {
        int salt = ((StructurePlacementAccessor) this).getSalt();
        if (salt == 599595594) {

        } else if (salt == 599595595) {
            // The random depends only on the seed and a fixed id, never on regionX or regionZ, so
            // every region gets the same chunk.
            class_5819 randomSource = createRandom(seed, class_2960.method_60656("stronghold-gen"));
            int x2 = 0;
            int z2 = 0;
            // Pick a chunk at least 14 chunks away from the origin.
            while (LimitedWorlds.distance(x2, z2) < 14) {
                // Each retry consumes two draws from the same random, so the chosen chunk stays
                // the same for a given seed.
                x2 = randomSource.method_43051(-20, 20);
                z2 = randomSource.method_43051(-20, 20);
            }

            cir.setReturnValue(new class_1923(x2, z2));
        }
    }


    @Inject(method = "method_40168(Lnet/minecraft/class_7869;II)Z", at = @At("HEAD"), cancellable = true)
    private void isPlacementChunk(class_7869 structureState, int x, int z, CallbackInfoReturnable<Boolean> cir) {
        if (((StructurePlacementAccessor) this).getSalt() == 599595594) {
            // islandRandom's id is the same for every chunk, so guaranteed is one fixed island
            // index per seed.
            class_5819 islandRandom = createRandom(structureState.method_46714(), class_2960.method_60656("end-city-gen"));
            // The id is end-city-gen2 followed by x and then z as text, e.g. x 3, z -5 gives
            // end-city-gen23-5.
            class_5819 chunkRandom = createRandom(structureState.method_46714(), class_2960.method_60656("end-city-gen2" + x + z));
            int guaranteed = islandRandom.method_43048(LimitedWorldsConfig.getInstance().outerEndIslandAmount());
            int index = -1;
            // Only chunks that hold an island's structure position can be chosen. Each one is
            // always picked when its index, counted from 0 like guaranteed, equals guaranteed;
            // otherwise it has a 1 in 4 chance.
            for (var endIslandAngle : LimitedWorlds.END_ISLAND_ANGLES) {
                index++;
                // Each island position lies outerEndIslandDistance + ISLAND_RADII blocks from the
                // centre along its angle; method_18675 turns each block coordinate into the chunk
                // coordinate compared below.
                var pos = LimitedWorlds.pointBlocksAwayFromCentre(endIslandAngle, LimitedWorldsConfig.getInstance().outerEndIslandDistance() + LimitedWorlds.TheEnd.ISLAND_RADII);
                class_1923 chunkPos = new class_1923(class_4076.method_18675(pos.x()), class_4076.method_18675(pos.z()));
                if (x == chunkPos.field_9181 && z == chunkPos.field_9180) {
                    // Because || short-circuits, chunkRandom is drawn only when this island isn't
                    // the guaranteed one.
                    cir.setReturnValue(guaranteed == index || chunkRandom.method_43048(4) == 0);
                    break;
                } else {
                    // Every non-matching island sets false, so a chunk matching none ends false; a
                    // later match overwrites it and stops the loop.
                    cir.setReturnValue(false);
                }

            }

        } else if (((StructurePlacementAccessor) this).getSalt() == 599595595) {

        }
    }

    /**
     * Seeds a class_6677 with the level seed, takes its method_38421 splitter and derives a random
     * from the id, so the result depends only on these two inputs.
     */
    private class_5819 createRandom(long levelSeed, class_2960 resourceLocation) {
        class_6677 xoroshiroRandomSource = new class_6677(levelSeed);
        class_6574 splitter = xoroshiroRandomSource.method_38421();
        return splitter.method_39000(resourceLocation);
    }
}
