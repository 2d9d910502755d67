// Stand-in for Minecraft's ChunkStatusTasks: the features step and the full step.
package net.minecraft;

import java.util.concurrent.CompletableFuture;

public class class_9310 {
    public static CompletableFuture<class_2791> method_57610(class_9312 context, class_9770 step, class_9762<class_9761> cache, class_2791 chunk) {
        context.generator().method_12102(context.comp_2434(), chunk, new class_5138());
        return CompletableFuture.completedFuture(chunk);
    }

    public static class_2791 method_60553(class_2791 chunk, class_9312 context, class_9761 holder) {
        // Returns the chunk as is; Minecraft makes a LevelChunk.
        return chunk;
    }
}
