/*
 * Compresses written bytes into a gzip-framed stream on top of another BufferSink. The constructor
 * writes a fixed ten-byte header into the wrapped sink's buffer. Each write feeds a running CRC32
 * and then a raw-deflate DeflaterSink. close appends the CRC and input length.
 */
package unnamed;

import java.util.zip.CRC32;
import java.util.zip.Deflater;

import okio.Buffer;

public final class GzipSink implements BufferSink {
    public boolean closed;
    public final CRC32 crc;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;
    public final BufferedSink2 sink;

    public GzipSink(BufferSink bufferSink) {
        bufferSink.getClass();
        this.sink = new BufferedSink2(bufferSink);
        // The true argument selects raw deflate without zlib framing, since this class writes its
        // own header and footer.
        Deflater deflater = new Deflater(DateTimeUtils.getUnsetValue(), true);
        this.deflater = deflater;
        this.deflaterSink = new DeflaterSink(this.sink, deflater);
        this.crc = new CRC32();
        Buffer buffer = this.sink.buffer;
        buffer.writeShort(8075);
        buffer.writeByte(8);
        buffer.writeByte(0);
        buffer.writeInt(0);
        buffer.writeByte(0);
        buffer.writeByte(0);
    }

    @Override
    public void write(Buffer buffer, long j) {
        if (buffer == null) {
            buffer.getClass();
            return;
        }
        if (j < 0) {
            Preconditions2.checkNonNegative("byteCount < 0: ", j);
            return;
        }
        if (j == 0) {
            return;
        }
        // The CRC reads the buffer's segments in place, so it runs before the same j bytes are
        // handed to deflaterSink.
        updateCrc(buffer, j);
        this.deflaterSink.write(buffer, j);
    }

    public final void updateCrc(Buffer buffer, long j) {
        BufferSegment bufferSegment = buffer.head;
        if (bufferSegment == null) {
            bufferSegment.getClass();
            return;
        }
        // Walks the segment chain, taking at most each segment's readable bytes; e.g. j=10 over
        // segments holding 6 and 8 bytes checksums 6, then 4.
        while (j > 0) {
            int iMin = (int) Math.min(j, bufferSegment.limit - bufferSegment.pos);
            this.crc.update(bufferSegment.data, bufferSegment.pos, iMin);
            j -= iMin;
            bufferSegment = bufferSegment.next;
            if (bufferSegment == null) {
                bufferSegment.getClass();
                return;
            }
        }
    }

    @Override
    public void flush() {
        this.deflaterSink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public void close() {
        Throwable th = null;
        if (this.closed) {
            return;
        }
        // The footer needs the final CRC and byte count, so the deflater is finished first, then
        // ended, then the sink closed. Each step runs even if an earlier one failed. Only the
        // first failure is kept, and closed is set regardless.
        try {
            this.deflaterSink.finishDeflater();
            writeFooter();
        } catch (Throwable th3) {
            th = th3;
        }
        try {
            this.deflater.end();
        } catch (Throwable th4) {
            if (th == null) {
                th = th4;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable th5) {
            if (th == null) {
                th = th5;
            }
        }
        this.closed = true;
        if (th == null) {
            return;
        }
        throw rethrowUnchecked(th);
    }

    public final void writeFooter() {
        this.sink.writeIntLe((int) this.crc.getValue());
        // The cast keeps only the low 32 bits of the input count, so 4,294,967,297 bytes are
        // recorded as 1.
        this.sink.writeIntLe((int) this.deflater.getBytesRead());
    }

    // Rethrows the first failure from close() without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
