// Stand-in for Minecraft's MultiNoiseBiomeSource: its parameters, a direct list or a preset's holder.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_4766 extends class_1966 {
    private final Either<class_6544.class_6547<class_6880<class_1959>>, class_6880<class_8197>> field_34498;

    public class_4766(Either<class_6544.class_6547<class_6880<class_1959>>, class_6880<class_8197>> parameters) {
        this.field_34498 = parameters;
    }
}
