/*
 * Reads ahead in an upstream BufferedSource without consuming it, copying bytes from the
 * upstream's own buffer starting at a private position. It remembers which buffer segment and
 * offset were at the head when first seen. Each read refuses to continue if the upstream has since
 * consumed bytes, because position is counted from that head.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSource;

import kotlin.jvm.internal.Intrinsics;

public final class PeekSource implements BufferSource {
    public final Buffer buffer;
    public boolean closed;
    public BufferSegment expectedSegment;
    public int expectedPosition;
    public long position;
    public final BufferedSource upstream;

    public PeekSource(BufferedSource upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        this.upstream = upstream;
        Buffer buffer = upstream.getBuffer();
        this.buffer = buffer;
        BufferSegment head = buffer.head;
        this.expectedSegment = head;
        // -1 marks that the upstream buffer had no segment yet. read captures the head once data
        // arrives.
        this.expectedPosition = head != null ? head.pos : -1;
    }

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (byteCount < 0) {
            Preconditions2.checkNotNegative("byteCount < 0: ", byteCount);
        } else if (this.closed) {
            CoroutineErrors.report("closed");
        } else {
            BufferSegment expected = this.expectedSegment;
            if (expected != null) {
                BufferSegment head = this.buffer.head;
                if (expected == head) {
                    int expectedPos = this.expectedPosition;
                    Intrinsics.checkNotNull(head);
                    // The same head segment with a moved pos also means upstream bytes were
                    // consumed.
                    if (expectedPos != head.pos) {
                        CoroutineErrors.report("Peek source is invalid because upstream source was used");
                        return 0L;
                    }
                } else {
                    CoroutineErrors.report("Peek source is invalid because upstream source was used");
                    return 0L;
                }
            }
            if (byteCount == 0) {
                return 0L;
            }
            // Asks upstream to buffer at least position + 1 bytes, one byte past what was already
            // peeked. false means the upstream is exhausted, and -1 signals end of stream.
            if (!this.upstream.request(this.position + 1)) {
                return -1L;
            }
            if (this.expectedSegment == null) {
                BufferSegment head = this.buffer.head;
                if (head != null) {
                    this.expectedSegment = head;
                    Intrinsics.checkNotNull(head);
                    this.expectedPosition = head.pos;
                }
            }
            // Example: the buffer holds 10 bytes, position is 4 and byteCount is 8. min(8, 6) = 6
            // bytes are copied, and position becomes 10.
            long min = Math.min(byteCount, this.buffer.size() - this.position);
            this.buffer.copyTo(sink, this.position, min);
            this.position += min;
            return min;
        }
        return 0L;
    }

    @Override
    public SourceTimeout timeout() {
        return this.upstream.timeout();
    }
}
