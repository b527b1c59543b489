/*
 * A ByteWindowBase over a given byte array whose createBuffer wraps the buffer bytes and length in
 * a ChaCha20Ietf.
 */
package unnamed;

public final class ByteArrayWindow extends ByteWindowBase {
    public ByteArrayWindow(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final WindowBuffer createBuffer(byte[] bufferBytes, int bufferLength) {
        return new ChaCha20Ietf(bufferBytes, bufferLength);
    }
}
