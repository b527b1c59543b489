/*
 * Serializer singleton for Double values: deserialize reads one double from the Decoder and boxes
 * it, and serialize writes the primitive through the Encoder.
 */
package unnamed;

public final class DoubleSerializer implements KSerializer {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    public static final SerialDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", SectionTypeBase.SectionIdle.INSTANCE);

    @Override
    public Double deserialize(Decoder decoder) {
        decoder.getClass();
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    public void serialize(Encoder encoder, double d) {
        encoder.getClass();
        encoder.encodeDouble(d);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Accepts any Number, so an Integer 3 is written as 3.0; a non-Number throws
        // ClassCastException.
        serialize(encoder, ((Number) obj).doubleValue());
    }
}
