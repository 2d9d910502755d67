/*
 * Checks the world border sizes set when a server starts, and how LimitedWorldsConfig.load handles
 * a missing, partial or invalid config file. Invalid files are tested by capturing System.err,
 * since the reason is only logged while load throws NoSuchElementException.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.NoSuchElementException;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LimitedWorldsTest {
    @AfterEach
    void restore() throws IOException {
        TestWorld.defaults();
    }

    @Test
    void borderOnServerStart() {
        MinecraftServer server = new MinecraftServer(TestWorld.SEED);
        server.start();
        // Overworld radius 2560 gives a border of 5118, twice 2559; the nether keeps 5.9999968E7,
        // the game's largest border size, since by default only the overworld gets one.
        assertEquals(5118, server.getLevel(net.minecraft.class_1937.field_25179).method_8621().getSize());
        assertEquals(5.9999968E7, server.getLevel(net.minecraft.class_1937.field_25180).method_8621().getSize());

        // Once a mod with id multiworldborders counts as installed and the initializer runs again,
        // the nether gets 638, twice 319, and the End 8192.
        FabricLoaderImpl.INSTANCE.addInstalled(List.of("multiworldborders"));
        new LimitedWorlds().onInitialize();
        server = new MinecraftServer(TestWorld.SEED);
        server.start();
        assertEquals(5118, server.getLevel(net.minecraft.class_1937.field_25179).method_8621().getSize());
        assertEquals(638, server.getLevel(net.minecraft.class_1937.field_25180).method_8621().getSize());
        assertEquals(8192, server.getLevel(net.minecraft.class_1937.field_25181).method_8621().getSize());
    }

    @Test
    void configWrittenWithDefaultsWhenMissing() throws IOException {
        Files.deleteIfExists(TestWorld.CONFIG);
        LimitedWorldsConfig.load();
        // A missing file is written out with every default, and those defaults are then loaded.
        assertTrue(Files.readString(TestWorld.CONFIG).contains("\"outerEndIslandDistance\": 2048"));
        assertEquals(new LimitedWorldsConfig(2560, 320, true, false, 63, 50, 4, 2048), LimitedWorldsConfig.getInstance());
    }

    @Test
    void olderConfigGetsDefaultsForNewerKeys() throws IOException {
        Files.writeString(TestWorld.CONFIG, "{\"overworldRadius\": 1000, \"theNetherRadius\": 100}");
        LimitedWorldsConfig.load();
        // Keys absent from the file take their defaults instead of failing the load.
        assertEquals(new LimitedWorldsConfig(1000, 100, true, false, 63, 50, 4, 2048), LimitedWorldsConfig.getInstance());
    }

    @Test
    void invalidConfigsAreRefusedWithTheirMessageLogged() throws IOException {
        assertRefused("{\"overworldRadius\": 1000, \"theNetherRadius\": 100, \"outerEndIslandAmount\": 7}", "7 is not a factor of 360.");
        assertRefused("{\"overworldRadius\": 1000, \"theNetherRadius\": 100, \"outerEndIslandDistance\": 100}", "100 is not a multiple of 16.");
        // A missing required key is refused too, with the key's name in the message.
        assertRefused("{\"theNetherRadius\": 100}", "overworldRadius");
    }

    private static void assertRefused(String json, String message) throws IOException {
        Files.writeString(TestWorld.CONFIG, json);
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes every write reach the buffer; the finally puts back the real stream even
        // if assertThrows fails.
        System.setErr(new PrintStream(log, true));
        try {
            assertThrows(NoSuchElementException.class, LimitedWorldsConfig::load);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains(message), log::toString);
    }
}
