// Stand-in for Minecraft's ResourceLocation: a namespace and a path.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> field_25139 = Codec.STRING.xmap(class_2960::parse, class_2960::toString);

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** "namespace:path", or a path in the minecraft namespace. */
    public static class_2960 parse(String id) {
        // No character checks; Minecraft throws on invalid ids.
        int colon = id.indexOf(':');
        return colon < 0 ? method_60656(id) : method_60655(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
