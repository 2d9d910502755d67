// Stand-in for Minecraft's ServerLevel: its server, its generator and the End spawn point.
package net.minecraft;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5281 {
    public static final class_2338 field_25144 = new class_2338(100, 50, 0);
    private final MinecraftServer server;
    private final class_2794 generator;

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension, class_6880<class_2874> dimensionType, class_2794 generator) {
        super(dimension, dimensionType);
        this.server = server;
        this.generator = generator;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_2794 getGenerator() {
        return generator;
    }

    @Override
    public class_5455 method_30349() {
        return server.registryAccess();
    }

    @Override
    public class_2874 method_8597() {
        return method_40134().value();
    }

    /** A new chunk, generated through the features step and the full step. */
    public class_2791 getChunk(int chunkX, int chunkZ) {
        // Makes a fresh chunk on every call, unlike Minecraft, whose getChunk returns the level's
        // loaded chunk.
        class_2791 chunk = generator.createChunk(new class_1923(chunkX, chunkZ));
        class_9312 context = new class_9312(this, generator);
        CompletableFuture<class_2791> features = class_9310.method_57610(context, null, null, chunk);
        return class_9310.method_60553(features.join(), context, null);
    }

    public class_7869 getStructureState() {
        return new class_7869(generator.getBiomeSource(), server.getSeed());
    }
}
