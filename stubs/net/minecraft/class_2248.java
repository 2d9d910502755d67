// Stand-in for Minecraft's Block: a name, a collision shape and a default state.
package net.minecraft;

public class class_2248 extends class_4970 {
    private final String name;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(String name, class_265 collisionShape) {
        super(collisionShape);
        this.name = name;
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    @Override
    public String toString() {
        return name;
    }
}
