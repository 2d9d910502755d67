package dev.jab125.limitedworlds;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the loader once, before any test class touches a game class, starting from the default config.
 */
public class BootListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // The file is deleted first so that boot and every later load start from defaults, not
            // from a file a previous run left behind.
            Files.deleteIfExists(Path.of("config", "limited-worlds.json"));
            FabricLoaderImpl.INSTANCE.boot(List.of());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
