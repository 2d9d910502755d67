// Stand-in for Minecraft's ChunkStep.
package net.minecraft;

public record class_9770() {
}
