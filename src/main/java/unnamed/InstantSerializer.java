/*
 * Converts InstantValue to and from text, declared as a primitive string type named
 * kotlinx.datetime.Instant. Encoding writes toString and decoding parses the string read from the
 * decoder through parseWithDefaults.
 */
package unnamed;

public final class InstantSerializer implements ValueSerializer {
    public static final InstantSerializer INSTANCE = new InstantSerializer();
    public static final TypeDescriptor descriptor = DescriptorFactory.primitive("kotlinx.datetime.Instant", PrimitiveKinds.StringKind.INSTANCE);

    @Override
    public InstantValue deserialize(ValueDecoder decoder) {
        return InstantValue.Factory.parseWithDefaults(InstantValue.Companion, decoder.decodeString(), null, 2, null);
    }

    public void serialize(ValueEncoder encoder, InstantValue value) {
        encoder.encodeString(value.toString());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Untyped entry point of ValueSerializer; a value that is not an InstantValue fails the cast
     * with ClassCastException.
     */
    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        serialize(encoder, (InstantValue) value);
    }
}
