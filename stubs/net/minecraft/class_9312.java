// Stand-in for Minecraft's WorldGenContext: the level and its generator.
package net.minecraft;

public record class_9312(class_3218 comp_2434, class_2794 generator) {
}
