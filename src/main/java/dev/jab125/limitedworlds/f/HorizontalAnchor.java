/*
 * Declares an anchor that resolves to an integer from a context, with one implementation,
 * Absolute, that returns its stored value.
 */
package dev.jab125.limitedworlds.f;

import com.mojang.serialization.Codec;

import net.minecraft.class_5868;

public interface HorizontalAnchor {
   /**
    * Decodes through Absolute.CODEC and casts the anchor to Absolute when encoding.
    */
   Codec<HorizontalAnchor> CODEC = Absolute.CODEC.xmap(a -> a, a -> (Absolute) a);

   static HorizontalAnchor absolute(int value) {
      return new Absolute(value);
   }

   int resolveXZ(class_5868 context);

   record Absolute(int xz) implements HorizontalAnchor {
      /**
       * Reads an object with an "absolute" field and rejects values below 20 when decoding. Calls
       * to the constructor are not checked.
       */
      public static final Codec<HorizontalAnchor.Absolute> CODEC = Codec.intRange(20, Integer.MAX_VALUE).fieldOf("absolute").xmap(HorizontalAnchor.Absolute::new, HorizontalAnchor.Absolute::xz).codec();

      @Override
      public int resolveXZ(class_5868 context) {
         return this.xz;
      }

      @Override
      public String toString() {
         return this.xz + " absolute";
      }
   }
}
