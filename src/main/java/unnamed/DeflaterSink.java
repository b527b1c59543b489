/*
 * Compresses bytes written to it with a Deflater and pushes the output into a buffered downstream
 * sink. write gives the deflater one head segment of the source at a time and drains the output
 * after each one. flush drains with a sync flush and then flushes the sink. close finishes the
 * stream, ends the deflater and closes the sink, rethrowing only the first failure. The closed
 * flag makes any later close call return at once.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.Deflater;

import okio.Buffer;
import okio.BufferedSink;

/**
 * A sink that deflates data.
 */
public final class DeflaterSink implements BufferSink {
	
	public boolean closed;
	
	public final BufferedSink sink;
	
	public final Deflater deflater;
	
	public DeflaterSink(BufferedSink sink, Deflater deflater) {
		sink.getClass();
		deflater.getClass();
		this.sink = sink;
		this.deflater = deflater;
	}
	
	/**
	 * Drains the deflater into the buffer.
	 * @param flush Whether to flush the deflater.
	 */
	public final void drainDeflater(boolean flush) {
		try {
			BufferedSink bufferedSink = sink;
			Buffer buffer = bufferedSink.c();
			while (true) {
				BufferSegment segment = buffer.G0(1);
				Deflater deflater = this.deflater;
				int deflated = -1;
				try {
					if (flush) {
						byte[] data = segment.data;
						int limit = segment.limit;
						// Flag 2 is Deflater.SYNC_FLUSH, which forces all pending output out so
						// that a flush hands downstream every byte written so far.
						deflated = deflater.deflate(data, limit, 8192 - limit, 2);
					} else {
						byte[] data = segment.data;
						int limit = segment.limit;
						// Output goes after segment.limit into the rest of the segment's 8192-byte
						// array, so a limit of 8000 leaves room for 192 bytes.
						deflated = deflater.deflate(data, limit, 8192 - limit);
					}
				} catch (NullPointerException e) {
					// A Deflater used after end() throws NullPointerException, and this turns it
					// into an IOException with a clearer message.
					throw new IOException("Deflater already closed", e);
				}
				if (deflated > 0) {
					// The new bytes are counted in both the segment and the buffer's size before
					// the loop asks for more output.
					segment.limit += deflated;
					buffer.D0(buffer.size() + deflated);
					bufferedSink.T();
					continue;
				}
				// No output while input is needed means the current input is used up; a tail
				// segment that received nothing is unlinked and recycled so no empty segment stays
				// in the buffer.
				if (deflater.needsInput()) {
					if (segment.pos == segment.limit) {
						buffer.a_4 = segment.pop();
						SegmentPool.recycle(segment);
					}
					return;
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	@Override
	public void close() {
		try {
			if (closed) {
				return;
			}
			// Keeps only the first failure but still tries every later step, so an error while
			// finishing still ends the deflater and closes the sink.
			Throwable throwable = null;
			try {
				finishDeflater();
			} catch (Throwable th) {
				throwable = th;
			}
			try {
				deflater.end();
			} catch (Throwable th2) {
				if (throwable == null) {
					throwable = th2;
				}
			}
			try {
				sink.close();
			} catch (Throwable th3) {
				if (throwable == null) {
					throwable = th3;
				}
			}
			// Set before the rethrow, so a failed close is not run a second time.
			closed = true;
			if (throwable != null) {
				throw throwable;
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	public final void finishDeflater() {
		// finish() followed by a normal drain writes out the remaining compressed data and the
		// final block.
		deflater.finish();
		drainDeflater(false);
	}
	
	@Override
	public void flush() {
		try {
			drainDeflater(true);
			sink.flush();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}
	
	@Override
	public Timeout timeout() {
		return sink.timeout();
	}
	
	@Override
	public String toString() {
		return "DeflaterSink(" + sink + ")";
	}
	
	@Override
	public void write(Buffer buffer, long byteCount) {
		buffer.getClass();
		okio.b.b(buffer.size(), 0L, byteCount);
		while (byteCount > 0) {
			BufferSegment head = buffer.a_4;
			head.getClass();
			// Each pass takes at most one segment: asking for 10000 bytes with 8192 readable in
			// the head writes 8192, and the next pass writes 1808.
			int toWrite = (int) Math.min(byteCount, head.limit - head.pos);
			deflater.setInput(head.data, head.pos, toWrite);
			drainDeflater(false);
			long size = buffer.size();
			long written = toWrite;
			// The source shrinks only after the drain, and a fully read head segment is unlinked
			// and recycled.
			buffer.D0(size - written);
			int pos = head.pos + toWrite;
			head.pos = pos;
			if (pos == head.limit) {
				buffer.a_4 = head.pop();
				SegmentPool.recycle(head);
			}
			byteCount -= written;
		}
		// Resets the deflater's input to zero bytes once every requested byte has been consumed.
		deflater.setInput(DateTimeUtils.getEmptyBytes(), 0, 0);
	}
	
	public DeflaterSink(BufferSink sink, Deflater deflater) {
		// Wraps a plain sink in a buffered one and then delegates to the main constructor.
		this(SinkBuffers.buffer(sink), deflater);
	}
	
	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets catch blocks rethrow checked throwables from methods that
		// declare none, and the return type lets callers write throw.
		throw (T) thrown;
	}
}
