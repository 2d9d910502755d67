// Stand-in for DataFixerUpper's Codec: decodes and encodes one value through DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = new Primitive<>() {
        @Override
        public <T> DataResult<Integer> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Integer value) {
            return ops.createNumeric(value);
        }
    };
    Codec<Double> DOUBLE = new Primitive<>() {
        @Override
        public <T> DataResult<Double> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::doubleValue);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Double value) {
            return ops.createNumeric(value);
        }
    };
    Codec<Boolean> BOOL = new Primitive<>() {
        @Override
        public <T> DataResult<Boolean> read(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, Boolean value) {
            return ops.createBoolean(value);
        }
    };
    Codec<String> STRING = new Primitive<>() {
        @Override
        public <T> DataResult<String> read(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> T write(DynamicOps<T> ops, String value) {
            return ops.createString(value);
        }
    };

    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A value, DynamicOps<T> ops);

    /**
     * encode takes no prefix here; DataFixerUpper's encode takes one, which encodeStart fills with
     * ops.empty().
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return encode(value, ops);
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of(s, p.getSecond())));
            }

            @Override
            public <T> DataResult<T> encode(S value, DynamicOps<T> ops) {
                return from.apply(value).flatMap(a -> self.encode(a, ops));
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    static Codec<Integer> intRange(int min, int max) {
        return INT.flatXmap(v -> checkRange(v, min, max), v -> checkRange(v, min, max));
    }

    static Codec<Double> doubleRange(double min, double max) {
        return DOUBLE.flatXmap(v -> checkRange(v, min, max), v -> checkRange(v, min, max));
    }

    private static <N extends Comparable<N>> DataResult<N> checkRange(N value, N min, N max) {
        return value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? DataResult.success(value) : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
    }

    /** A codec of one plain value. */
    interface Primitive<A> extends Codec<A> {
        <T> DataResult<A> read(DynamicOps<T> ops, T input);

        <T> T write(DynamicOps<T> ops, A value);

        @Override
        default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
            return read(ops, input).map(a -> Pair.of(a, ops.empty()));
        }

        @Override
        default <T> DataResult<T> encode(A value, DynamicOps<T> ops) {
            return DataResult.success(write(ops, value));
        }
    }
}
