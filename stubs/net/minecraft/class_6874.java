// Stand-in for Minecraft's StructurePlacement: its salt, and whether a structure may start in a chunk.
package net.minecraft;

public abstract class class_6874 {
    private final int field_37779;

    protected class_6874(int salt) {
        this.field_37779 = salt;
    }

    protected int salt() {
        return field_37779;
    }

    public boolean method_41639(class_7869 structureState, int x, int z) {
        // Skips Minecraft's frequency and exclusion checks.
        return method_40168(structureState, x, z);
    }

    protected abstract boolean method_40168(class_7869 structureState, int x, int z);
}
