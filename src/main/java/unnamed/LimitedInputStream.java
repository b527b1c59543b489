/*
 * Caps how many bytes can be read or skipped after mark. remaining counts down from the mark
 * limit, reaching 0 turns reads into end of stream, and reset lifts the cap.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    // Integer.MIN_VALUE means no mark limit is active.
    public int remaining;

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public int available() throws IOException {
        int iAvailable = super.available();
        int i = this.remaining;
        return i == Integer.MIN_VALUE ? iAvailable : Math.min(i, iAvailable);
    }

    public final long limit(long length) {
        int i = this.remaining;
        // With no bytes left this returns -1 as an end marker; otherwise the request is cut to
        // remaining. For example, remaining 6 and length 100 give 6.
        if (i == 0) {
            return -1L;
        }
        return (i == Integer.MIN_VALUE || length <= i) ? length : i;
    }

    public final void consume(long length) {
        int i = this.remaining;
        // A -1 result from the underlying stream is not subtracted, so end of stream never raises
        // remaining.
        if (i != Integer.MIN_VALUE && length != -1) {
            this.remaining = (int) (i - length);
        }
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.remaining = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (limit(1L) == -1) {
            return -1;
        }
        int i = super.read();
        consume(1L);
        return i;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long n) throws IOException {
        long jLimit = limit(n);
        if (jLimit == -1) {
            return 0L;
        }
        long j = super.skip(jLimit);
        consume(j);
        return j;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // The int cast cannot overflow, because len is an int and limit only ever lowers it.
        int iLimit = (int) limit(len);
        if (iLimit == -1) {
            return -1;
        }
        int i = super.read(b, off, iLimit);
        consume(i);
        return i;
    }
}
