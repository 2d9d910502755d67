// Stand-in for Minecraft's VoxelShape: named, since the stand-in has only the full cube and the empty shape.
package net.minecraft;

/**
 * Only a name with no boxes, unlike Minecraft's VoxelShape.
 */
public abstract class class_265 {
    private final String name;

    protected class_265(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
