// Stand-in for Minecraft's DensityFunctions: the type registry, codec helpers, TransformerWithContext, a constant and
// the End-island function.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class class_6916 {
    public static final Codec<Double> field_37063 = Codec.doubleRange(-1000000.0, 1000000.0);
    /**
     * Stays null until method_41066 runs, so decoding or encoding before then throws
     * NullPointerException, unlike Minecraft, whose codec reads its built-in type registry.
     */
    private static class_2378<MapCodec<? extends class_6910>> types;
    /** A number is a constant; a map names its type in the registry. */
    public static final Codec<class_6910> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<class_6910, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<Number> number = ops.getNumberValue(input);
            if (number.result().isPresent()) return DataResult.success(Pair.of(new Constant(number.result().get().doubleValue()), input));
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> {
                MapCodec<? extends class_6910> codec = types.get(class_2960.parse(type));
                if (codec == null) return DataResult.error(() -> "Unknown density function type " + type);
                return codec.decode(ops, input).map(function -> Pair.of(function, input));
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(class_6910 function, DynamicOps<T> ops) {
            MapCodec<class_6910> codec = (MapCodec<class_6910>) function.method_41062().comp_640();
            return codec.encode(function, ops, ops.emptyMap()).map(map -> ops.set(map, "type", ops.createString(types.getId(codec).toString())));
        }
    };

    private static MapCodec<? extends class_6910> method_41067(class_2378<MapCodec<? extends class_6910>> registry, String name, class_7243<? extends class_6910> codec) {
        registry.register(class_2960.parse(name), codec.comp_640());
        return codec.comp_640();
    }

    /**
     * Registers only constant, unlike Minecraft's bootstrap, which registers every built-in
     * density function type.
     */
    public static MapCodec<? extends class_6910> method_41066(class_2378<MapCodec<? extends class_6910>> registry) {
        types = registry;
        return method_41067(registry, "constant", Constant.CODEC);
    }

    public static <O> class_7243<O> method_41069(Function<class_6910, O> constructor, Function<O, class_6910> input) {
        // Reads the argument only inline; Minecraft's helper also accepts the id of a registered
        // density function, which this codec rejects.
        return method_41065(DIRECT_CODEC.fieldOf("argument").xmap(constructor, input));
    }

    public static <O> class_7243<O> method_41065(MapCodec<O> codec) {
        return class_7243.method_42116(codec);
    }

    public interface class_6943 extends class_6910 {
        class_6910 comp_379();

        double method_40518(class_6910.class_6912 context, double value);

        @Override
        default double method_40464(class_6910.class_6912 context) {
            return method_40518(context, comp_379().method_40464(context));
        }
    }

    public record Constant(double value) implements class_6910.class_6913 {
        static final class_7243<Constant> CODEC = method_41065(field_37063.fieldOf("argument").xmap(Constant::new, Constant::value));

        @Override
        public double method_40464(class_6910.class_6912 context) {
            return value;
        }

        @Override
        public double comp_377() {
            return value;
        }

        @Override
        public double comp_378() {
            return value;
        }

        @Override
        public class_7243<? extends class_6910> method_41062() {
            return CODEC;
        }
    }

    /** The End islands' density, from the height function at 8-block steps. */
    public static final class class_6924 implements class_6910.class_6913 {
        private static final class_7243<class_6924> field_37085 = method_41065(MapCodec.unit(new class_6924(0L)));
        private final class_3541 field_36554;

        public class_6924(long seed) {
            this.field_36554 = new class_3541(new class_6677(seed));
        }

        /** One island at the origin. */
        private static float method_41529(class_3541 noise, int x, int z) {
            // Ignores the noise, so the seed has no effect, unlike Minecraft, where noise adds
            // outer islands.
            return class_3532.method_15363(100.0F - class_3532.method_15355(x * x + z * z) * 8.0F, -100.0F, 80.0F);
        }

        @Override
        public double method_40464(class_6910.class_6912 context) {
            return (method_41529(field_36554, context.comp_371() / 8, context.comp_373() / 8) - 8.0) / 128.0;
        }

        @Override
        public double comp_377() {
            return -0.84375;
        }

        @Override
        public double comp_378() {
            return 0.5625;
        }

        @Override
        public class_7243<? extends class_6910> method_41062() {
            return field_37085;
        }
    }
}
