/*
 * Serializer for Kotlin's Nothing type, which has no values. Every call to deserialize or to
 * either serialize overload ends by throwing, and only the descriptor, the shared
 * NothingSerialDescriptor, is usable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NothingSerializer implements KSerializer {
    public static final NothingSerializer INSTANCE = new NothingSerializer();
    public static final SerialDescriptor descriptor = NothingSerialDescriptor.INSTANCE;

    @Override
    public Void deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        throw new SerializationException("'kotlin.Nothing' does not have instances");
    }

    public void serialize(Encoder encoder, Void value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        throw new SerializationException("'kotlin.Nothing' cannot be serialized");
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast to Void fails with a ClassCastException for any non-null value, so this
        // overload reaches the typed method only with null, which then fails its null check.
        serialize(encoder, (Void) value);
    }
}
