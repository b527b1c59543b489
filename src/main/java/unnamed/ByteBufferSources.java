/*
 * Adapts a ByteBuffer into a BufferSource that copies its bytes into an okio Buffer, at most the
 * requested count per read.
 */
package unnamed;

import java.nio.ByteBuffer;

import okio.Buffer;

public abstract class ByteBufferSources {

    public static final BufferSource wrap(ByteBuffer byteBuffer) {
        return new BufferSource() {
            public final int capacity;

            public final ByteBuffer slice;

            {
                // A slice gives the source its own position and limit, so reading does not move
                // the caller's buffer position.
                ByteBuffer slice = byteBuffer.slice();
                this.slice = slice;
                this.capacity = slice.capacity();
            }

            @Override
            public void close() {
            }

            @Override
            public long read(Buffer sink, long byteCount) {
                // A position equal to capacity means everything was read, and -1 signals end of
                // data.
                if (this.slice.position() == this.capacity) {
                    return -1L;
                }
                // Capping the limit makes sink.write take at most byteCount bytes; e.g. capacity
                // 100, position 90 and byteCount 32 set the limit to 100, so 10 bytes are read.
                ByteBuffer byteBuffer2 = this.slice;
                // Cast keeps the java.nio.Buffer overload of limit(int).
                ((java.nio.Buffer) byteBuffer2).limit(MathUtils.coerceAtMost((int) (byteBuffer2.position() + byteCount), this.capacity));
                return sink.write(this.slice);
            }

            @Override
            public SourceTimeout timeout() {
                return SourceTimeout.NONE;
            }
        };
    }
}
