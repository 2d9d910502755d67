// Stand-in for Minecraft's Registry: values under ids, in the order registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface class_2378<T> {
    T get(class_2960 id);

    void register(class_2960 id, T value);

    Set<class_2960> keySet();

    default T method_29107(class_5321<T> key) {
        return get(key.location());
    }

    default class_2960 getId(T value) {
        return keySet().stream().filter(id -> get(id) == value).findFirst().orElse(null);
    }

    static <T> class_2378<T> create() {
        Map<class_2960, T> values = new LinkedHashMap<>();
        return new class_2378<>() {
            @Override
            public T get(class_2960 id) {
                return values.get(id);
            }

            @Override
            public void register(class_2960 id, T value) {
                // A repeated id replaces its value here; the game's registry throws on a
                // duplicate.
                values.put(id, value);
            }

            @Override
            public Set<class_2960> keySet() {
                return values.keySet();
            }
        };
    }
}
