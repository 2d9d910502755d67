// Stand-in for Minecraft's PositionalRandomFactory: randoms derived from a position, a name or an id.
package net.minecraft;

public interface class_6574 {
    class_5819 method_38418(int x, int y, int z);

    class_5819 method_38995(String name);

    default class_5819 method_39000(class_2960 id) {
        return method_38995(id.toString());
    }
}
