// Stand-in for Minecraft's MinecraftServer: the registries, the three levels, and the SERVER_STARTED event.
package net.minecraft.server;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.MapCodec;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2169;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4766;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6686;
import net.minecraft.class_6880;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7134;
import net.minecraft.class_7924;
import net.minecraft.class_8197;

/**
 * Builds everything in memory for one seed: a dimension-type registry with entries made from 1.0,
 * 8.0 and 1.0; density-function and condition type registries filled by the bootstrap calls of
 * class_6916 and class_6686.class_6693; and three levels kept in insertion order. Unlike the
 * game's server, start() loads nothing before firing SERVER_STARTED, and registryAccess holds only
 * the dimension-type registry.
 */
public class MinecraftServer {
    public final class_2378<MapCodec<? extends class_6910>> densityFunctionTypes = class_2378.create();
    public final class_2378<MapCodec<? extends class_6686.class_6693>> conditionTypes = class_2378.create();
    private final long seed;
    private final class_2378<class_2874> dimensionTypes = class_2378.create();
    private final class_5455 registries = class_5455.of(Map.of(class_7924.field_41241, dimensionTypes));
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();

    public MinecraftServer(long seed) {
        this.seed = seed;
        dimensionTypes.register(class_7134.field_37666.location(), new class_2874(1.0));
        dimensionTypes.register(class_7134.field_37667.location(), new class_2874(8.0));
        dimensionTypes.register(class_7134.field_37668.location(), new class_2874(1.0));
        class_6916.method_41066(densityFunctionTypes);
        class_6686.class_6693.method_39070(conditionTypes);
        addLevel(class_1937.field_25179, class_7134.field_37666, new class_4766(Either.right(preset(class_8197.class_5305.OVERWORLD))));
        addLevel(class_1937.field_25180, class_7134.field_37667, new class_4766(Either.right(preset(class_8197.class_5305.field_24723))));
        addLevel(class_1937.field_25181, class_7134.field_37668, new class_2169(biome("the_end"), biome("end_highlands"), biome("end_midlands"), biome("small_end_islands"), biome("end_barrens")));
    }

    private static class_6880<class_8197> preset(class_8197.class_5305 preset) {
        return class_6880.of(new class_5321<>(class_2960.method_60656("worldgen/multi_noise_biome_source_parameter_list"), preset.comp_1309()), new class_8197());
    }

    private static class_6880<class_1959> biome(String name) {
        return class_6880.of(new class_5321<>(class_2960.method_60656("worldgen/biome"), class_2960.method_60656(name)), new class_1959());
    }

    private void addLevel(class_5321<class_1937> dimension, class_5321<class_2874> type, class_1966 biomeSource) {
        levels.put(dimension, new class_3218(this, dimension, class_6880.of(type, dimensionTypes.method_29107(type)), new class_2794(biomeSource)));
    }

    public void start() {
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public class_3218 method_30002() {
        return levels.get(class_1937.field_25179);
    }

    public Iterable<class_3218> method_3738() {
        return levels.values();
    }

    public class_3218 getLevel(class_5321<class_1937> dimension) {
        return levels.get(dimension);
    }

    public class_5455 registryAccess() {
        return registries;
    }

    public long getSeed() {
        return seed;
    }
}
