/*
 * Serializes and deserializes Kotlin Long values as primitive longs through an Encoder and
 * Decoder, using one shared instance and a primitive descriptor named "kotlin.Long".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LongSerializer implements KSerializer {
   public static final LongSerializer INSTANCE = new LongSerializer();
   public static final SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG.INSTANCE);

   @Override
   public Long deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return decoder.decodeLong();
   }

   public void serialize(Encoder encoder, long value) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      encoder.encodeLong(value);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The untyped overload unboxes through Number, so any Number is converted with longValue();
      // a value that is not a Number throws ClassCastException.
      serialize(encoder, ((Number) value).longValue());
   }
}
