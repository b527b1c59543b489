/*
 * getData ignores the wrapped array and returns ByteEncoding's conversion of an empty string.
 */
package unnamed;

public final class EmptyPayload extends ByteArrayWrapper {
    public EmptyPayload(byte[] bytes) {
        super(bytes);
    }

    @Override // unnamed.ByteArrayWrapper
    public final byte[] getData() {
        return ByteEncoding.fromString("");
    }
}
