/*
 * Checks that each custom density function and surface condition type is registered under the
 * limited-worlds namespace with its codec. It then evaluates each one at chosen distances from the
 * centre to pin down its edge behaviour. at() samples a density function at one block; test()
 * builds a fresh surface context there and runs a condition.
 */
package dev.jab125.limitedworlds;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;

import dev.jab125.limitedworlds.f.CaveBiomeFixer;
import dev.jab125.limitedworlds.f.HeightLimiter;
import dev.jab125.limitedworlds.f.HorizontalAnchor;
import dev.jab125.limitedworlds.f.HorizontalGradientConditionSource;
import dev.jab125.limitedworlds.f.HorizontalGradientConditionSourceConfig;
import dev.jab125.limitedworlds.f.HorizontalGradientConditionSourceConfig2;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer2;
import dev.jab125.limitedworlds.f.LimitedWorldTransformer3;
import dev.jab125.limitedworlds.f.XZClampedGradient;
import dev.jab125.limitedworlds.f.XZClampedGradientConfig;

import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5868;
import net.minecraft.class_6686;
import net.minecraft.class_6910;
import net.minecraft.class_6916;
import net.minecraft.class_7138;

import org.junit.jupiter.api.Test;

/**
 * Positions are on the negative x axis, where LimitedWorlds.distance is -x; the overworld radius is 2560 and the nether
 * radius 320.
 */
class DensityAndSurfaceTest {
    /**
     * A constant input of 1.0, so each wrapper's output is the factor it applies at that point.
     */
    private static final class_6910 ONE = new class_6916.Constant(1.0);

    private static double at(class_6910 function, int distance, int y) {
        return function.method_40464(new class_6910.class_6914(-distance, y, 0));
    }

    private static boolean test(class_6686.class_6693 source, int distance, int y) {
        // A new context per call keeps one check's position from leaking into the next; the
        // position is set before apply builds the condition.
        class_6686.class_6694 context = new class_6686.class_6694(new class_7138(TestWorld.SEED), new class_5868());
        context.updateXZ(-distance, 0);
        context.updateY(y);
        return source.apply(context).test();
    }

    @Test
    void typesAreRegisteredWithTheirCodecs() {
        Map<String, Object> density = Map.of("transformer", LimitedWorldTransformer.CODEC, "transformer2", LimitedWorldTransformer2.CODEC,
            "transformer3", LimitedWorldTransformer3.CODEC, "horizontal_clamped_gradient", XZClampedGradient.CODEC,
            "horizontal_clamped_gradient_config", XZClampedGradientConfig.CODEC, "height_limiter", HeightLimiter.CODEC, "cave_biome_fixer", CaveBiomeFixer.CODEC);
        // Each id must map, in the server's registry, to the same MapCodec that comp_640 gives
        // from the type's codec, so a wrong id or codec fails with that id.
        density.forEach((id, codec) -> assertEquals(((net.minecraft.class_7243<?>) codec).comp_640(), TestWorld.SERVER.densityFunctionTypes.get(class_2960.method_60655("limited-worlds", id)), id));
        Map<String, Object> conditions = Map.of("horizontal_gradient", HorizontalGradientConditionSource.CODEC,
            "horizontal_gradient_config", HorizontalGradientConditionSourceConfig.CODEC, "horizontal_gradient_config2", HorizontalGradientConditionSourceConfig2.CODEC);
        conditions.forEach((id, codec) -> assertEquals(((net.minecraft.class_7243<?>) codec).comp_640(), TestWorld.SERVER.conditionTypes.get(class_2960.method_60655("limited-worlds", id)), id));

        // The type key picks the registered codec, so decoding works only if dispatch by id does;
        // equality then checks the argument came back as a 0.25 constant.
        class_6910 decoded = class_6916.DIRECT_CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString("{\"type\": \"limited-worlds:transformer\", \"argument\": 0.25}")).result().orElseThrow().getFirst();
        assertEquals(new LimitedWorldTransformer(new class_6916.Constant(0.25)), decoded);
    }

    @Test
    void transformersFadeTheEdge() {
        assertEquals(0.7, at(new LimitedWorldTransformer(new class_6916.Constant(0.7)), 2560, 64));
        class_6910 transformer2 = new LimitedWorldTransformer2(ONE);
        // With input 1, transformer2 gives -0.3 four blocks inside the 2560 radius, -0.15 fifteen
        // blocks inside, less than 1 at forty, and exactly 1 a hundred blocks in.
        assertEquals(-0.3, at(transformer2, 2556, 64));
        assertEquals(-0.15, at(transformer2, 2545, 64));
        assertTrue(at(transformer2, 2520, 64) < 1.0);
        assertEquals(1.0, at(transformer2, 2460, 64));
        class_6910 transformer3 = new LimitedWorldTransformer3(ONE);
        // Transformer3 zeroes the input at distance 2561 but passes it unchanged at 2560, the
        // radius itself.
        assertEquals(0.0, at(transformer3, 2561, 64));
        assertEquals(1.0, at(transformer3, 2560, 64));
        class_6910 negative = new LimitedWorldTransformer3(new class_6916.Constant(-0.5));
        // For a negative input the value at the edge must not drop below what negative.comp_377()
        // reports.
        assertTrue(at(negative, 2560, 64) >= negative.comp_377());
    }

    @Test
    void heightLimiterAndCaveBiomeFixerNearTheEdge() {
        class_6910 limiter = new HeightLimiter(ONE);
        // Fifty blocks inside the radius, y 200 is cut to 0 while y 100 is kept; a hundred blocks
        // inside, y 200 is kept too.
        assertEquals(0.0, at(limiter, 2510, 200));
        assertEquals(1.0, at(limiter, 2510, 100));
        assertEquals(1.0, at(limiter, 2460, 200));
        class_6910 fixer = new CaveBiomeFixer(ONE);
        assertEquals(1.0, at(fixer, 2460, 0));
        // 2495 lies halfway between 2460 and 2530, where the fixer goes from 1 to 0, hence 0.5
        // within a tolerance.
        assertEquals(0.5, at(fixer, 2495, 0), 1e-6);
        assertEquals(0.0, at(fixer, 2530, 0));
    }

    @Test
    void clampedGradientsAndTheirCodecs() {
        class_6910 gradient = new XZClampedGradient(100, 200, 0.0, 1.0);
        assertEquals(0.0, at(gradient, 50, 0));
        assertEquals(0.5, at(gradient, 150, 0));
        assertEquals(1.0, at(gradient, 250, 0));
        class_6910 config = new XZClampedGradientConfig();
        // The config variant ramps from 0 at 296 to 1 at 320, the nether radius; 308 is halfway,
        // giving 0.5.
        assertEquals(0.0, at(config, 296, 0));
        assertEquals(0.5, at(config, 308, 0));
        assertEquals(1.0, at(config, 320, 0));

        MapCodec<?> codec = TestWorld.SERVER.densityFunctionTypes.get(class_2960.method_60655("limited-worlds", "horizontal_clamped_gradient"));
        String fields = "\"to_xz\": 200, \"from_value\": 0.0, \"to_value\": 1.0}";
        // from_xz 10 decodes while 9 is an error, so 10 is the lowest accepted value; the absolute
        // anchor likewise takes 20 but not 19.
        assertEquals(new XZClampedGradient(10, 200, 0.0, 1.0), codec.decode(JsonOps.INSTANCE, JsonParser.parseString("{\"from_xz\": 10, " + fields)).result().orElseThrow());
        assertTrue(codec.decode(JsonOps.INSTANCE, JsonParser.parseString("{\"from_xz\": 9, " + fields)).error().isPresent());
        assertTrue(HorizontalAnchor.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString("{\"absolute\": 20}")).result().isPresent());
        assertTrue(HorizontalAnchor.CODEC.decode(JsonOps.INSTANCE, JsonParser.parseString("{\"absolute\": 19}")).error().isPresent());
    }

    @Test
    void horizontalGradientConditions() {
        class_6686.class_6693 gradient = new HorizontalGradientConditionSource(class_2960.method_60655("limited-worlds", "test"), HorizontalAnchor.absolute(100), HorizontalAnchor.absolute(200));
        assertTrue(test(gradient, 100, 0));
        assertEquals(false, test(gradient, 200, 0));
        // Between the anchors the answer may vary by position, but asking twice at one position
        // must agree, and the true count over 99 positions must be neither almost all nor almost
        // none.
        int trueInBand = 0;
        for (int distance = 101; distance < 200; distance++) {
            boolean first = test(gradient, distance, 7);
            assertEquals(first, test(gradient, distance, 7), "distance " + distance);
            if (first) trueInBand++;
        }
        assertTrue(trueInBand > 10 && trueInBand < 90, "true in the band: " + trueInBand);

        class_6686.class_6693 config = new HorizontalGradientConditionSourceConfig();
        // config is false by 320, the nether radius, while config2 still holds one block past it,
        // at 321, and stops at 322.
        assertTrue(test(config, 315, 0));
        assertEquals(false, test(config, 320, 0));
        class_6686.class_6693 config2 = new HorizontalGradientConditionSourceConfig2();
        assertTrue(test(config2, 321, 0));
        assertEquals(false, test(config2, 322, 0));
    }
}
