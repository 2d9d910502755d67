// Stand-in for Minecraft's DimensionTransition: the destination level and position.
package net.minecraft;

public record class_5454(class_3218 level, class_243 pos) {
}
