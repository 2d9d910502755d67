// Stand-in for Minecraft's MultiNoiseBiomeSourceParameterList and its presets.
package net.minecraft;

public class class_8197 {
    /**
     * Unlike Minecraft's, holds no provider.
     */
    public record class_5305(class_2960 comp_1309) {
        public static final class_5305 field_24723 = new class_5305(class_2960.method_60656("nether"));
        public static final class_5305 OVERWORLD = new class_5305(class_2960.method_60656("overworld"));
    }
}
