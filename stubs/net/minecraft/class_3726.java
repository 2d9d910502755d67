// Stand-in for Minecraft's CollisionContext.
package net.minecraft;

public interface class_3726 {
    static class_3726 empty() {
        return new class_3726() {
        };
    }
}
