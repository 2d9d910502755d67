// Stand-in for Minecraft's StaticCache2D.
package net.minecraft;

public class class_9762<T> {
}
