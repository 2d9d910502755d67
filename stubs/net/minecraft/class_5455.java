// Stand-in for Minecraft's RegistryAccess: registries by their keys.
package net.minecraft;

import java.util.Map;

public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    static class_5455 of(Map<class_5321<?>, class_2378<?>> registries) {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                class_2378<?> registry = registries.get(key);
                if (registry == null) throw new IllegalStateException("Missing registry: " + key);
                return (class_2378<E>) registry;
            }
        };
    }
}
