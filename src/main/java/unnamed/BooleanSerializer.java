/*
 * Singleton serializer that writes and reads a Boolean through the encoder and decoder, described
 * by a primitive descriptor named kotlin.Boolean.
 */
package unnamed;

public final class BooleanSerializer implements KSerializer {
    static {
        BooleanSerializer serializer = new BooleanSerializer();
        INSTANCE = serializer;
        descriptor = new PrimitiveDescriptor("kotlin.Boolean", PrimitiveKind.BooleanKind.INSTANCE);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The cast and unboxing mean a null or non-Boolean obj throws before anything is encoded.
        encodeBooleanValue(
                encoder, ((Boolean) obj).booleanValue());
    }

    @Override
    public Boolean deserialize(Decoder decoder) {
        // getClass serves as a null check, so a null decoder throws at once.
        decoder.getClass();
        return Boolean.valueOf(
                decoder.decodeBoolean());
    }

    public void encodeBooleanValue(Encoder encoder, boolean obj) {
        encoder.getClass();
        encoder.encodeBoolean(obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public static final BooleanSerializer INSTANCE;
    public static final SerialDescriptor descriptor;
}
