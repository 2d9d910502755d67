// Stand-in for Minecraft's SimplexNoise: only handed to the End-island height function, whose stand-in reads no noise.
package net.minecraft;

public class class_3541 {
    /**
     * Ignores random, which Minecraft's constructor draws its permutation from.
     */
    public class_3541(class_5819 random) {
    }
}
