/*
 * Declares a closeable, flushable sink that takes byteCount bytes from an okio Buffer and exposes
 * its Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;

public interface BufferSink extends Closeable, Flushable {

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);

}
