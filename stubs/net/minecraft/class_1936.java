// Stand-in for Minecraft's LevelAccessor: the registries and the dimension type of a level.
package net.minecraft;

public interface class_1936 extends class_1922 {
    class_5455 method_30349();

    class_2874 method_8597();
}
