// Stand-in for Minecraft's WorldGenerationContext: handed to anchors, which read nothing from it here.
package net.minecraft;

public class class_5868 {
}
