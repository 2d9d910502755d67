// Stand-in for Fabric Loader's loading (not rebuilt): reads each fabric.mod.json on the class path, applies the mixin
// configs it names with the real Mixin library and MixinExtras at class-load time, then runs the `main` entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    /** What went wrong while a game class was transformed; the JVM would otherwise drop it. */
    static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();
    private final Set<String> mods = new HashSet<>();
    private boolean booted;

    @Override
    public Path getConfigDir() {
        // Resolved against the working directory here; the loader puts the config folder under the
        // game directory.
        Path dir = Path.of("config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public boolean isModLoaded(String id) {
        return mods.contains(id);
    }

    /** Names mods as installed besides the ones found on the class path. */
    public void addInstalled(Collection<String> ids) {
        mods.addAll(ids);
    }

    /** Applies the mixins and runs the `main` entrypoints, once; fails when a mixin does not apply. */
    public synchronized void boot(Collection<String> otherMods) throws Exception {
        addInstalled(otherMods);
        if (booted) return;
        booted = true;
        List<JsonObject> metadata = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                metadata.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        MixinBootstrap.init();
        IMixinTransformer transformer = ((MixinServiceStandIn) MixinService.getService()).createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only game classes reach Mixin here; the loader's class loader passes mod classes
                // through it as well.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    ERRORS.add(t);
                    t.printStackTrace();
                    return new byte[0]; // not a class: its load fails
                }
            }
        });
        MixinExtrasBootstrap.init();
        for (JsonObject mod : metadata) {
            mods.add(mod.get("id").getAsString());
            if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        for (JsonObject mod : metadata) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has("main")) continue;
            // Only `main` entrypoints run here, and each must be a plain string; the loader also
            // runs side-specific entrypoints and accepts object entries that name an adapter.
            for (JsonElement entry : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        MixinEnvironment.getCurrentEnvironment().audit();
        if (!ERRORS.isEmpty()) throw new IllegalStateException("A mixin did not apply", ERRORS.get(0));
    }
}
