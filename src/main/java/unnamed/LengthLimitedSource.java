/*
 * Wraps a buffer source and counts bytes read against expectedLength. With enforceLength set, each
 * read is capped at the remaining count and end of stream is reported exactly at the limit;
 * without it, reads pass through and an overrun is caught afterwards. Ending short of the limit or
 * going past it throws an IOException naming both counts, rethrown unchecked.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;

public final class LengthLimitedSource extends DelegatingSource {
    public final long expectedLength;
    public final boolean enforceLength;
    public long bytesRead;

    public LengthLimitedSource(BufferSource source, long expectedLength, boolean enforceLength){
        super(source);
        source.getClass();
        this.expectedLength = expectedLength;
        this.enforceLength = enforceLength;
    }

    /**
     * Used only on a read that went past the limit, right before the IOException is thrown.
     */
    public final void pushBack(Buffer bufferIn, long byteCount){
        Buffer buffer = new Buffer();
        buffer.k0(bufferIn);
        bufferIn.write(buffer, byteCount);
        buffer.d();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            long bytesToRead;
            long numBytesRead;
            sink.getClass();
            long totalBytesRead = this.bytesRead;
            // Once the count is already past the limit, only zero bytes are requested.
            if (totalBytesRead > this.expectedLength) {
                bytesToRead = 0L;
            } else if (this.enforceLength) {
                long remainingBytes = this.expectedLength - totalBytesRead;
                // Reaching the limit exactly reports end of stream instead of asking the delegate
                // for more.
                if (remainingBytes == 0L) {
                    return -1L;
                }
                // Example: expectedLength 100, bytesRead 90 and byteCount 8192 request at most 10
                // bytes.
                bytesToRead = Math.min(byteCount, remainingBytes);
            } else {
                bytesToRead = byteCount;
            }
            if ((numBytesRead = super.read(sink, bytesToRead)) != -1L) {
                this.bytesRead += numBytesRead;
            }
            // Fails when the delegate ends before the limit or the count overshoots it; for
            // example, without enforcement, 90 bytes read plus 50 more gives 140 and "expected 100
            // bytes but got 140".
            if (this.bytesRead < this.expectedLength && numBytesRead == -1L || this.bytesRead > this.expectedLength) {
                if (numBytesRead > 0L && this.bytesRead > this.expectedLength){
                    this.pushBack(sink, sink.size() - (this.bytesRead - this.expectedLength));
                }
                throw new IOException("expected " + Long.toString(this.expectedLength)+ " bytes but got " + Long.toString(this.bytesRead));
            }
            return numBytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
