// Stand-in for Minecraft's ChunkAccess: a block state per position from the bottom y (inclusive) to the top y
// (exclusive), and the positions of its block entities.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_2791 {
    private final class_1923 pos;
    private final int bottomY;
    private final int height;
    private final class_2680[] states;
    private final Set<class_2338> blockEntities = new HashSet<>();

    protected class_2791(class_1923 pos, int bottomY, int height) {
        this.pos = pos;
        this.bottomY = bottomY;
        this.height = height;
        this.states = new class_2680[16 * 16 * height];
    }

    public class_1923 method_12004() {
        return pos;
    }

    public int method_31607() {
        return bottomY;
    }

    public int method_31600() {
        return bottomY + height;
    }

    private int index(class_2338 at) {
        int x = at.method_10263() - pos.method_8326();
        int z = at.method_10260() - pos.method_8328();
        int y = at.method_10264() - bottomY;
        return x < 0 || x > 15 || z < 0 || z > 15 || y < 0 || y >= height ? -1 : (y * 16 + z) * 16 + x;
    }

    public class_2680 getBlockState(class_2338 at) {
        int i = index(at);
        // An unset position gives null here, where a Minecraft chunk gives air.
        return i < 0 ? class_2246.field_10124.method_9564() : states[i];
    }

    /** Returns the state that was there; a position outside the chunk is ignored. */
    public class_2680 method_12010(class_2338 at, class_2680 state, boolean moved) {
        int i = index(at);
        if (i < 0) return null;
        class_2680 previous = states[i];
        states[i] = state;
        return previous;
    }

    public void setBlockEntity(class_2338 at) {
        blockEntities.add(at);
    }

    public void method_12041(class_2338 at) {
        blockEntities.remove(at);
    }

    public Set<class_2338> getBlockEntities() {
        return blockEntities;
    }
}
