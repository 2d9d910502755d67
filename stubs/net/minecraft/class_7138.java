// Stand-in for Minecraft's RandomState: a positional random factory per id, seeded from the world seed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7138 {
    private final long seed;
    private final Map<class_2960, class_6574> factories = new HashMap<>();

    public class_7138(long seed) {
        this.seed = seed;
    }

    public class_6574 method_41560(class_2960 id) {
        return factories.computeIfAbsent(id, key -> new class_6677(seed).method_38421().method_39000(key).method_38421());
    }
}
