// Stand-in for Minecraft's EndDragonFight: the remaining gateways and the gateways placed.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_2881 {
    private final ObjectArrayList<Integer> field_13121 = new ObjectArrayList<>();
    private final List<class_2338> placedGateways = new ArrayList<>();

    public class_2881(class_3218 level, long seed, class_8576 data) {
        // Empty when absent; Minecraft then adds 0 to 19, shuffled.
        data.comp_1546().ifPresent(field_13121::addAll);
    }

    /** Places the next gateway of the list, on a circle of radius 96 at y 75. */
    public void method_12519() {
        if (!field_13121.isEmpty()) {
            double angle = 2.0 * Math.PI * field_13121.remove(field_13121.size() - 1) / 20;
            method_12516(new class_2338((int) Math.floor(96.0 * Math.cos(angle)), 75, (int) Math.floor(96.0 * Math.sin(angle))));
        }
    }

    public void method_12516(class_2338 pos) {
        placedGateways.add(pos);
    }

    public List<class_2338> getPlacedGateways() {
        return placedGateways;
    }

    public record class_8576(Optional<List<Integer>> comp_1546) {
    }
}
