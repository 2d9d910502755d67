/*
 * Shares one server, built with a fixed seed, and its three levels across all test classes, and
 * switches the mod's config by rewriting the file and reloading it.
 */
package dev.jab125.limitedworlds;

import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

/**
 * A stand-in server for the tests, and the config they run with.
 */
final class TestWorld {
    static final Path CONFIG = Path.of("config", "limited-worlds.json");
    static final long SEED = 20241021L;
    static final MinecraftServer SERVER = new MinecraftServer(SEED);
    static final class_3218 OVERWORLD = SERVER.getLevel(class_1937.field_25179);
    static final class_3218 NETHER = SERVER.getLevel(class_1937.field_25180);
    static final class_3218 END = SERVER.getLevel(class_1937.field_25181);

    static LimitedWorldsConfig config(int overworldRadius, int netherRadius, boolean manageNetherScale, boolean netherInfiniteBedrock) throws IOException {
        // The last four values match the defaults that LimitedWorldsTest expects, so tests change
        // only the radii and the two flags.
        LimitedWorldsConfig config = new LimitedWorldsConfig(overworldRadius, netherRadius, manageNetherScale, netherInfiniteBedrock, 63, 50, 4, 2048);
        Files.writeString(CONFIG, LimitedWorldsConfig.CODEC.encodeStart(JsonOps.INSTANCE, config).result().orElseThrow().toString());
        LimitedWorldsConfig.load();
        return config;
    }

    static void defaults() throws IOException {
        // With no file, load writes the defaults and loads them.
        Files.deleteIfExists(CONFIG);
        LimitedWorldsConfig.load();
    }
}
