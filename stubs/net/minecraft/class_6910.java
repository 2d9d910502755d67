// Stand-in for Minecraft's DensityFunction, its FunctionContext, a one-block context, SimpleFunction and Visitor.
package net.minecraft;

/**
 * Unlike Minecraft's, it has no fillArray, and the visitor no visitNoise.
 */
public interface class_6910 {
    double method_40464(class_6912 context);

    class_6910 method_40469(class_6915 visitor);

    double comp_377();

    double comp_378();

    class_7243<? extends class_6910> method_41062();

    interface class_6912 {
        int comp_371();

        int comp_372();

        int comp_373();
    }

    record class_6914(int comp_371, int comp_372, int comp_373) implements class_6912 {
    }

    interface class_6913 extends class_6910 {
        @Override
        default class_6910 method_40469(class_6915 visitor) {
            return visitor.apply(this);
        }
    }

    interface class_6915 {
        class_6910 apply(class_6910 function);
    }
}
