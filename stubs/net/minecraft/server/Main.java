// Stand-in for the game's server main: starts the stand-in server, then prints what the mod changes at a position.
// Arguments: a dimension (overworld, the_nether, the_end), a block x and z; more arguments name other installed mods.
package net.minecraft.server;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import dev.jab125.limitedworlds.LimitedWorldsConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2169;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2423;
import net.minecraft.class_2643;
import net.minecraft.class_2791;
import net.minecraft.class_2881;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_5454;
import net.minecraft.class_5868;
import net.minecraft.class_6686;
import net.minecraft.class_6872;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7138;
import net.minecraft.class_7869;

public final class Main {
    public static final long SEED = 20241021L;
    private static final String FUNCTION_FIELDS = "{\"argument\": 1.0, \"from_xz\": 2400, \"to_xz\": 2560, \"from_value\": 0.0, \"to_value\": 1.0}";
    private static final String CONDITION_FIELDS = "{\"random_name\": \"limited-worlds:start\", \"true_at_and_below\": {\"absolute\": 2540}, \"false_at_and_above\": {\"absolute\": 2560}}";

    /**
     * The game's server main parses named options and launches a dedicated server. This one reads
     * only the first three arguments, by position, with defaults overworld, 0 and 0, and ignores
     * any others.
     */
    public static void main(String[] args) {
        String dimension = args.length > 0 ? args[0] : "overworld";
        int x = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        int z = args.length > 2 ? Integer.parseInt(args[2]) : 0;
        MinecraftServer server = new MinecraftServer(SEED);
        server.start();
        class_3218 level = null;
        for (class_3218 each : server.method_3738()) {
            String name = each.method_27983().location().path();
            System.out.println("world border of " + name + ": " + (long) each.method_8621().getSize());
            if (name.equals(dimension)) level = each;
        }
        if (level == null) throw new IllegalArgumentException("No dimension " + dimension);
        System.out.println("End spawn point: " + class_3218.field_25144);
        System.out.println("density function types: " + modIds(server.densityFunctionTypes));
        System.out.println("surface condition types: " + modIds(server.conditionTypes));

        class_2791 chunk = level.getChunk(x >> 4, z >> 4);
        System.out.println("column at (" + x + ", " + z + ") in " + dimension + ": " + column(chunk, x, z));
        class_2338 pos = new class_2338(x, 64, z);
        System.out.println("collision at " + pos + ": " + chunk.getBlockState(pos).method_26194(level, pos, class_3726.empty()));
        if (level.method_27983() != class_1937.field_25181) {
            class_5454 destination = new class_2423().method_60770(level, null, pos);
            System.out.println("portal at (" + x + ", " + z + ") leads to " + destination.level().method_27983().location().path()
                    + " (" + (int) Math.floor(destination.pos().x) + ", " + (int) Math.floor(destination.pos().z) + ")");
        }

        class_7869 structureState = level.getStructureState();
        System.out.println("structure may start in chunk (" + (x >> 4) + ", " + (z >> 4) + "): " + new class_6872(1, 0, 0).method_41639(structureState, x >> 4, z >> 4));
        if (level.method_27983() == class_1937.field_25181) {
            System.out.println("End-city placement picks chunk (" + (x >> 4) + ", " + (z >> 4) + "): " + new class_6872(20, 11, 599595594).method_41639(structureState, x >> 4, z >> 4));
        }
        class_1923 stronghold = new class_6872(1, 0, 599595595).method_40169(SEED, 0, 0);
        System.out.println("stronghold chunk for seed " + SEED + ": (" + stronghold.field_9181 + ", " + stronghold.field_9180 + ")");

        if (level.method_27983() == class_1937.field_25181) {
            System.out.println("biome at (" + x + ", " + z + "): " + ((class_2169) level.getGenerator().getBiomeSource()).method_38109(x >> 2, 16, z >> 2, null).key().location());
            System.out.printf("island density at %s: %.4f%n", pos, new class_6916.class_6924(SEED).method_40464(new class_6910.class_6914(x, 64, z)));
            class_2338 gateway = new class_2338(x, 75, z);
            System.out.println("gateway at " + gateway + " exits at " + class_2643.findExit(level, gateway));
            class_2881 fight = new class_2881(level, SEED, new class_2881.class_8576(Optional.empty()));
            for (int i = 0; i < LimitedWorldsConfig.getInstance().outerEndIslandAmount(); i++) fight.method_12519();
            System.out.println("a new dragon fight places gateways at " + fight.getPlacedGateways());
        }

        for (class_2960 id : modIds(server.densityFunctionTypes)) {
            class_6910 function = server.densityFunctionTypes.get(id).decode(JsonOps.INSTANCE, JsonParser.parseString(FUNCTION_FIELDS)).result().orElseThrow();
            System.out.printf("%s at %s over 1.0: %.4f%n", id, pos, function.method_40464(new class_6910.class_6914(x, 64, z)));
        }
        class_6686.class_6694 context = new class_6686.class_6694(new class_7138(SEED), new class_5868());
        context.updateXZ(x, z);
        context.updateY(64);
        for (class_2960 id : modIds(server.conditionTypes)) {
            class_6686.class_6693 source = server.conditionTypes.get(id).decode(JsonOps.INSTANCE, JsonParser.parseString(CONDITION_FIELDS)).result().orElseThrow();
            System.out.println(id + " at " + pos + ": " + source.apply(context).test());
        }
    }

    private static List<class_2960> modIds(class_2378<?> registry) {
        return registry.keySet().stream().filter(id -> id.namespace().equals("limited-worlds")).toList();
    }

    /** The column from top to bottom, as runs of one block: "low..high block". */
    private static String column(class_2791 chunk, int x, int z) {
        List<String> runs = new ArrayList<>();
        int top = chunk.method_31600() - 1;
        for (int y = top; y >= chunk.method_31607(); y--) {
            Object block = chunk.getBlockState(new class_2338(x, y, z)).getBlock();
            if (y == chunk.method_31607() || chunk.getBlockState(new class_2338(x, y - 1, z)).getBlock() != block) {
                runs.add((y == top ? "" + y : y + ".." + top) + " " + block);
                top = y - 1;
            }
        }
        return String.join(", ", runs);
    }
}
