// Stand-in for Minecraft's BlockBehaviour and its BlockStateBase: a block's collision shape.
package net.minecraft;

public abstract class class_4970 {
    private final class_265 collisionShape;

    protected class_4970(class_265 collisionShape) {
        this.collisionShape = collisionShape;
    }

    public abstract static class class_4971 {
        private final class_2248 block;

        protected class_4971(class_2248 block) {
            this.block = block;
        }

        public class_2248 getBlock() {
            return block;
        }

        /**
         * Both getters ignore state, level, position and context, unlike Minecraft's per-state
         * shapes.
         */
        public class_265 method_26220(class_1922 level, class_2338 pos) {
            return ((class_4970) block).collisionShape;
        }

        public class_265 method_26194(class_1922 level, class_2338 pos, class_3726 context) {
            return ((class_4970) block).collisionShape;
        }
    }
}
