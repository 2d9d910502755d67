// Stand-in for Fabric Loader's launcher: boots the loader, then hands over to the stand-in server's main.
// Arguments: a dimension (overworld, the_nether, the_end), a block x and z, then the ids of other installed mods.
package net.fabricmc.loader.impl;

import java.util.Arrays;

public final class Start {
    public static void main(String[] args) throws Throwable {
        // No game class is touched before the boot: one loaded earlier would stay unpatched.
        FabricLoaderImpl.INSTANCE.boot(Arrays.asList(args).subList(Math.min(3, args.length), args.length));
        Class.forName("net.minecraft.server.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
