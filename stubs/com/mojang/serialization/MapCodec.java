// Stand-in for DataFixerUpper's MapCodec: decodes and encodes a value as entries of a map.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, T map);

    public abstract <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map);

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return DataResult.success(value);
            }

            @Override
            public <T> DataResult<T> encode(A ignored, DynamicOps<T> ops, T map) {
                return DataResult.success(map);
            }
        };
    }

    static <A> MapCodec<A> field(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return ops.get(map, name).flatMap(value -> codec.decode(ops, value)).map(Pair::getFirst);
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
                return codec.encodeStart(ops, value).map(encoded -> ops.set(map, name, encoded));
            }
        };
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                // The input goes straight to the field decoders here; the library's codec first
                // requires it to be a map and fails otherwise.
                return self.decode(ops, input).map(a -> Pair.of(a, input));
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops) {
                return self.encode(value, ops, ops.emptyMap());
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, T map) {
                return self.decode(ops, map).map(to);
            }

            @Override
            public <T> DataResult<T> encode(S value, DynamicOps<T> ops, T map) {
                return self.encode(from.apply(value), ops, map);
            }
        };
    }

    /** Decodes only values that the check accepts. */
    public MapCodec<A> validate(Function<A, DataResult<A>> check) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, T map) {
                return self.decode(ops, map).flatMap(check);
            }

            @Override
            public <T> DataResult<T> encode(A value, DynamicOps<T> ops, T map) {
                return check.apply(value).flatMap(a -> self.encode(a, ops, map));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
