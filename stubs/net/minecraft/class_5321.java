// Stand-in for Minecraft's ResourceKey: a registry's id and a location in it.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 location) {
}
