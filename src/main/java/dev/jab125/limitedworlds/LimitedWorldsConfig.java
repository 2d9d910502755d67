/*
 * Holds the mod's settings as a record read from limited-worlds.json in the Fabric config
 * directory. load writes the defaults when the file is missing, fills in absent keys, then decodes
 * through CODEC, which also checks the two End island fields. getInstance loads on first use, and
 * later callers share the cached instance.
 */
package dev.jab125.limitedworlds;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.ints.IntList;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public record LimitedWorldsConfig(int overworldRadius,
                                  int theNetherRadius, boolean manageNetherScale, boolean netherInfiniteBedrock, int overworldOuterSeaLevel, int overworldOuterSeaFloorLevel, int outerEndIslandAmount, int outerEndIslandDistance) {
    /**
     * Exactly the divisors of 360, so every outer island gets the same whole-degree spacing.
     */
    private static final IntList VALID_OUTER_ISLAND_AMOUNT = IntList.of(1, 2, 3, 4, 5, 6, 8, 9, 10, 12, 15, 18, 20, 24,30,36,40,45,60,72,90,120,180,360);
    /**
     * The two sea-level components are stored under keys with a "deprecated" prefix, so their JSON
     * names differ from the component names.
     */
    public static final Codec<LimitedWorldsConfig> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("overworldRadius").forGetter(LimitedWorldsConfig::overworldRadius),
            Codec.INT.fieldOf("theNetherRadius").forGetter(LimitedWorldsConfig::theNetherRadius),
            Codec.BOOL.fieldOf("manageNetherScale").forGetter(LimitedWorldsConfig::manageNetherScale),
            Codec.BOOL.fieldOf("netherInfiniteBedrock").forGetter(LimitedWorldsConfig::netherInfiniteBedrock),
            Codec.INT.fieldOf("deprecatedOverworldOuterSeaLevel").forGetter(LimitedWorldsConfig::overworldOuterSeaLevel),
            Codec.INT.fieldOf("deprecatedOverworldOuterSeaFloorLevel").forGetter(LimitedWorldsConfig::overworldOuterSeaFloorLevel),
            Codec.INT.fieldOf("outerEndIslandAmount").validate(it -> VALID_OUTER_ISLAND_AMOUNT.contains(it.intValue()) ? DataResult.success(it) : DataResult.error(() -> it + " is not a factor of 360.")).forGetter(LimitedWorldsConfig::outerEndIslandAmount),
            Codec.INT.fieldOf("outerEndIslandDistance").validate(it -> it % 16 == 0 ? DataResult.success(it) : DataResult.error(() -> it + " is not a multiple of 16.")).forGetter(LimitedWorldsConfig::outerEndIslandDistance)
    ).apply(instance, LimitedWorldsConfig::new));

    /**
     * Null until the first load, and replaced by each successful load.
     */
    private static LimitedWorldsConfig instance;

    public static LimitedWorldsConfig getInstance() {
        if (instance == null)
            try {
                load();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        return instance;
    }

    public static void load() throws IOException {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("limited-worlds.json");
        // A fresh install first gets the defaults written, then reads back exactly what save
        // wrote.
        if (!configPath.toFile().exists()) {
            save();
        }
        String json = Files.readString(configPath);
        JsonElement jsonElement = new Gson().fromJson(json, JsonElement.class);
        // Only these six keys are back-filled, so a file lacking overworldRadius or
        // theNetherRadius fails to decode. Keys already present are kept as they are, even with a
        // wrong type.
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "manageNetherScale", true);
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "netherInfiniteBedrock", false);
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "deprecatedOverworldOuterSeaLevel", 63);
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "deprecatedOverworldOuterSeaFloorLevel", 50);
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "outerEndIslandAmount", 4);
        addPropertyIfMissing(jsonElement.getAsJsonObject(), "outerEndIslandDistance", 2048);
        // Decode errors are logged. If no value results at all, orElseThrow throws before the
        // assignment, so instance keeps its previous value.
        LimitedWorldsConfig config = CODEC.decode(JsonOps.INSTANCE, jsonElement).resultOrPartial(LimitedWorlds.LOGGER::error).orElseThrow().getFirst();
        instance = config;
    }

    private static void addPropertyIfMissing(JsonObject jsonObject, String key, boolean value) {
        if (!jsonObject.has(key)) {
            jsonObject.addProperty(key, value);
        }
    }
    private static void addPropertyIfMissing(JsonObject jsonObject, String key, int value) {
        if (!jsonObject.has(key)) {
            jsonObject.addProperty(key, value);
        }
    }

    /**
     * Always writes the built-in defaults rather than the current instance, replacing any existing
     * file; load calls it only when the file is absent.
     */
    public static void save() throws IOException {
        LimitedWorldsConfig limitedWorldsConfig = new LimitedWorldsConfig(2560, 320, true, false, 63, 50, 4, 2048);
        JsonElement jsonElement = CODEC.encodeStart(JsonOps.INSTANCE, limitedWorldsConfig).resultOrPartial(LimitedWorlds.LOGGER::error).orElseThrow();
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(jsonElement);
        Files.writeString(FabricLoader.getInstance().getConfigDir().resolve("limited-worlds.json"), json);
    }
}
