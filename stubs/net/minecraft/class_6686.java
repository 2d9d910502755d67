// Stand-in for Minecraft's SurfaceRules: the condition-source registry, conditions, and the per-position context.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class class_6686 {
    public static MapCodec<? extends class_6693> method_42377(class_2378<MapCodec<? extends class_6693>> registry, String name, class_7243<? extends class_6693> codec) {
        registry.register(class_2960.parse(name), codec.comp_640());
        return codec.comp_640();
    }

    public interface class_6692 {
        boolean test();
    }

    public interface class_6693 extends Function<class_6694, class_6692> {
        /** The stand-in has no vanilla condition sources to register. */
        static MapCodec<? extends class_6693> method_39070(class_2378<MapCodec<? extends class_6693>> registry) {
            return null;
        }

        class_7243<? extends class_6693> method_39064();
    }

    /** The block that surface rules are asked about; the host moves it column by column and block by block. */
    public static final class class_6694 {
        public final class_7138 field_37703;
        public final class_5868 field_35241;
        public long field_35608;
        public long field_35612;
        public int field_35609;
        public int field_35610;
        public int field_35617;

        public class_6694(class_7138 randomState, class_5868 context) {
            this.field_37703 = randomState;
            this.field_35241 = context;
        }

        public void updateXZ(int x, int z) {
            field_35608++;
            field_35609 = x;
            field_35610 = z;
        }

        /**
         * Takes only y; Minecraft's also takes stone depths and water height.
         */
        public void updateY(int y) {
            field_35612++;
            field_35617 = y;
        }
    }

    /** Computes again only when method_39479 changes. */
    public abstract static class class_6702 implements class_6692 {
        protected final class_6694 field_35623;
        private Long lastValue;
        private boolean result;

        protected class_6702(class_6694 context) {
            this.field_35623 = context;
        }

        @Override
        public final boolean test() {
            long value = method_39479();
            if (lastValue == null || lastValue != value) {
                lastValue = value;
                result = method_39074();
            }
            return result;
        }

        protected abstract long method_39479();

        protected abstract boolean method_39074();
    }
}
