/*
 * Builds an InlineDescriptor named by the caller around a serializer object whose only working
 * members report child and type parameter serializers. Its serialize, deserialize and
 * getDescriptor methods all throw IllegalStateException, so the result is for describing
 * structure, not for encoding or decoding values.
 */
package unnamed;

public abstract class UnsupportedSerializers {
   public static final SerialDescriptor createSerializer(String name, final KSerializer serializer) {
      // Both arguments get a getClass null check before the descriptor is built.
      name.getClass();
      serializer.getClass();
      return new InlineDescriptor(name, new GeneratedSerializer() {
         @Override
         public Object deserialize(Decoder decoder) {
            decoder.getClass();
            // Decoding always fails, after the decoder has been null-checked.
            throw new IllegalStateException("unsupported");
         }

         @Override
         public KSerializer[] childSerializers() {
            // The given serializer is reported as the single child, the one piece of real data
            // this object holds.
            return new KSerializer[]{serializer};
         }

         @Override
         public SerialDescriptor getDescriptor() {
            // getDescriptor is never answered here; the descriptor role is carried by the
            // InlineDescriptor itself.
            throw new IllegalStateException("unsupported");
         }

         @Override
         public void serialize(Encoder encoder, Object value) {
            encoder.getClass();
            throw new IllegalStateException("unsupported");
         }

         @Override
         public KSerializer[] typeParametersSerializers() {
            // Type parameter serializers fall back to the interface's default.
            return GeneratedSerializer.super.typeParametersSerializers();
         }
      });
   }
}
