/*
 * Singleton serializer for kotlin.ULong values that reads and writes them as an inline long under
 * one shared descriptor. deserialize decodes the long and wraps it in a LongWrapper, and serialize
 * reads the wrapper's stored long and encodes it.
 */
package unnamed;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE;

    public static final SerialDescriptor descriptor;

    static {
        INSTANCE = new ULongSerializer();
        descriptor = UnsupportedSerializers.createSerializer("kotlin.ULong", SerializerHelper.serializerOf(SharedHolder.INSTANCE));
    }

    public long decodeULongValue(Decoder decoder) {
        decoder.getClass();
        // Decodes through an inline decoder opened for this descriptor, then converts the long
        // with LongWrapper.storageOf.
        return LongWrapper.storageOf(decoder.decodeInline(this.getDescriptor()).decodeLong());
    }

    @Override
    public Object deserialize(final Decoder decoder) {
        return LongWrapper.wrap(this.decodeULongValue(decoder));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void encodeULongValue(Encoder encoder, long l) {
        encoder.getClass();
        encoder.encodeInline(this.getDescriptor()).encodeLong(l);
    }

    @Override
    public void serialize(final Encoder encoder, final Object o) {
        // The cast fails with ClassCastException if the value isn't a LongWrapper.
        this.encodeULongValue(encoder, ((LongWrapper) o).getStorage());
    }
}
