/*
 * Serializes kotlin Unit by delegating to an object serializer registered under the name
 * "kotlin.Unit". Whatever the delegate reads, deserialize always returns the shared Unit instance,
 * and serialize casts its value to Unit first. INSTANCE gives one shared serializer.
 */
package unnamed;

import kotlin.Unit;

public final class UnitSerializer implements KSerializer {
   public static final UnitSerializer INSTANCE = new UnitSerializer();
   public final ObjectSerializer3 serializer = new ObjectSerializer3("kotlin.Unit", Unit.INSTANCE);

   public void readUnit(Decoder decoder) {
      decoder.getClass();
      this.serializer.deserialize(decoder);
   }

   public void writeUnit(Encoder encoder, Unit value) {
      encoder.getClass();
      value.getClass();
      this.serializer.serialize(encoder, value);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      this.readUnit(decoder);
      return Unit.INSTANCE;
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return this.serializer.getDescriptor();
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      this.writeUnit(encoder, (Unit)value);
   }
}
