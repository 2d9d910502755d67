// Stand-in for Minecraft's GenerationChunkHolder.
package net.minecraft;

public abstract class class_9761 {
}
