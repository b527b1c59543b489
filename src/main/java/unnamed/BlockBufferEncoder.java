/*
 * Buffers incoming bytes and hands them to subclasses in fixed-size blocks. Writes go into an
 * internal little-endian buffer, drainFullBlocks passes each whole block to processBlock and
 * compacts what is left, and finish gives the leftover tail to processPartialBlock before calling
 * buildResult. Large inputs bypass the buffer: it is topped up to bufferSize and drained, then
 * whole blocks are read straight from the input.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BlockBufferEncoder extends StreamingEncoder {
    public final int blockSize;
    public final ByteBuffer buffer;
    public final int bufferSize;

    public abstract HashResult buildResult();

    public abstract void processBlock(ByteBuffer byteBuffer);

    public abstract void processPartialBlock(ByteBuffer byteBuffer);

    public BlockBufferEncoder(int i) {
        this(i, i);
    }

    public BlockBufferEncoder(int i, int i2) {
        // bufferSize must be a whole multiple of blockSize; for example, 16 and 64 pass, but 16
        // and 24 fail.
        Guards.checkArgument(i2 % i == 0);
        // The 7 bytes beyond bufferSize give small writes somewhere to land, because flushIfNeeded
        // only drains once fewer than 8 bytes remain.
        this.buffer = ByteBuffer.allocate(i2 + 7).order(ByteOrder.LITTLE_ENDIAN);
        this.bufferSize = i2;
        this.blockSize = i;
    }

    @Override
    public final HashSink putBytes(byte[] bArr, int i, int i2) {
        return writeBuffer(ByteBuffer.wrap(bArr, i, i2).order(ByteOrder.LITTLE_ENDIAN));
    }

    @Override
    public final HashResult finish() {
        // Draining first leaves fewer than blockSize bytes, so processPartialBlock only ever sees
        // a short tail.
        drainFullBlocks();
        BufferUtils.flipBuffer(this.buffer);
        if (this.buffer.remaining() > 0) {
            processPartialBlock(this.buffer);
            Buffer byteBuffer = this.buffer;
            // Marks the tail as consumed, so no bytes remain readable after finish.
            BufferUtils.setBufferPosition(byteBuffer, byteBuffer.limit());
        }
        return buildResult();
    }

    public final HashSink writeBuffer(ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() <= this.buffer.remaining()) {
            this.buffer.put(byteBuffer);
            flushIfNeeded();
            return this;
        }
        // Fills the buffer exactly to bufferSize, so the drain that follows empties it. For
        // example, with blockSize 16, bufferSize 16 and position 10, 6 bytes are copied and one
        // block is processed.
        int count = this.bufferSize - this.buffer.position();
        for (int i = 0; i < count; i++) {
            this.buffer.put(byteBuffer.get());
        }
        drainFullBlocks();
        // Each processBlock call must advance the input's position, or this loop never ends.
        while (byteBuffer.remaining() >= this.blockSize) {
            processBlock(byteBuffer);
        }
        // Whatever is left here is shorter than blockSize and waits in the buffer for the next
        // write or for finish.
        this.buffer.put(byteBuffer);
        return this;
    }

    public final void flushIfNeeded() {
        if (this.buffer.remaining() < 8) {
            drainFullBlocks();
        }
    }

    public final void drainFullBlocks() {
        BufferUtils.flipBuffer(this.buffer);
        while (this.buffer.remaining() >= this.blockSize) {
            processBlock(this.buffer);
        }
        this.buffer.compact();
    }
}
