// Stand-in for Minecraft's Holder: a registry value that knows its key.
package net.minecraft;

public interface class_6880<T> {
    class_5321<T> key();

    T value();

    default boolean method_40225(class_5321<T> key) {
        return key().equals(key);
    }

    default boolean method_40226(class_2960 id) {
        return key().location().equals(id);
    }

    static <T> class_6880<T> of(class_5321<T> key, T value) {
        record Reference<T>(class_5321<T> key, T value) implements class_6880<T> {
        }
        return new Reference<>(key, value);
    }
}
