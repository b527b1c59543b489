/*
 * Collects written bytes into a list of filled chunk buffers plus one current buffer, and joins
 * them into a single byte string on demand. Writes fill the current buffer; when it runs out,
 * flushBuffer moves it into the chunk list and allocates a larger one. size adds the flushed byte
 * count to the current position, and toByteString moves the pending bytes into the chunks before
 * concatenating them. Every public entry point except toString and flushBuffer is synchronized on
 * the stream.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutputStream extends OutputStream {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public final int initialCapacity;
    public final ArrayList<ByteString3> chunks;
    public int flushedSize;
    public byte[] buffer;
    public int bufferPosition;

    public ByteStringOutputStream(int initialCapacity) {
        this.initialCapacity = initialCapacity;
        chunks = new ArrayList<>();
        buffer = new byte[this.initialCapacity];
    }

    @Override
    public final synchronized void write(int value) {
        if (bufferPosition == buffer.length) {
            flushBuffer(1);
        }
        buffer[bufferPosition++] = (byte) value;
    }

    @Override
    public final synchronized void write(byte[] data, int offset, int length) {
        // Fast path when the data fits; otherwise the current buffer is topped up to full and the
        // remainder goes into a fresh buffer that flushBuffer sizes to hold at least that
        // remainder. Example: capacity 8, position 6, length 5 copies 2 bytes, flushes, then
        // copies the remaining 3 to the start of the new buffer.
        if (length <= buffer.length - bufferPosition) {
            System.arraycopy(data, offset, buffer, bufferPosition, length);
            bufferPosition += length;
        } else {
            int copySize = buffer.length - bufferPosition;
            System.arraycopy(data, offset, buffer, bufferPosition, copySize);
            offset += copySize;
            length -= copySize;

            flushBuffer(length);
            System.arraycopy(data, offset, buffer, 0, length);
            bufferPosition = length;
        }
    }

    public final synchronized int size() {
        return flushedSize + bufferPosition;
    }

    public final synchronized void reset() {
        // The current buffer array is kept; only the chunks and both counters are dropped.
        chunks.clear();
        flushedSize = 0;
        bufferPosition = 0;
    }

    public final synchronized ByteString3 toByteString() {
        int size = bufferPosition;
        // A partly filled buffer is copied down to its used length so the same array can keep
        // taking writes; a full buffer is handed over as is and replaced with the empty array, so
        // later writes cannot alter that chunk. Nothing is added when no bytes are pending.
        if (size < buffer.length) {
            if (size > 0) {
                byte[] temp = Arrays.copyOf(buffer, size);
                chunks.add(new LiteralByteString(temp));
            }
        } else {
            chunks.add(new LiteralByteString(buffer));
            buffer = EMPTY_BYTES;
        }

        // Pending bytes now count as flushed, so size is unchanged and the next write starts at
        // the buffer's beginning.
        flushedSize += bufferPosition;
        bufferPosition = 0;

        return ByteString3.concatenate(chunks);
    }

    @Override
    public final String toString() {
        return String.format(
                "<ByteString.Output@%s size=%d>", Integer.toHexString(System.identityHashCode(this)), size());
    }

    /**
     * Callers invoke this only once the buffer is full, so the whole array becomes a chunk. The
     * next buffer is the largest of the bytes still to write, half the bytes flushed so far, and
     * the initial capacity. Example: with initial capacity 16, after 16 bytes are flushed with 3
     * pending, the size is max(3, 8, 16) = 16; after 64 flushed it is 32.
     */
    public final void flushBuffer(int bufferLength) {
        chunks.add(new LiteralByteString(buffer));
        flushedSize += buffer.length;

        int increaseLength = flushedSize >>> 1;
        int newBufferSize = Math.max(bufferLength, increaseLength);
        newBufferSize = Math.max(initialCapacity, newBufferSize);

        buffer = new byte[newBufferSize];
        bufferPosition = 0;
    }
}
