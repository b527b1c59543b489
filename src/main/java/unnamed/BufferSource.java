/*
 * Closeable byte source that reads into an okio Buffer, bounded by byteCount, and exposes a
 * StreamTimeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;

public interface BufferSource extends Closeable {
   @Override
   void close() throws IOException;

   long read(Buffer sink, long byteCount);

   StreamTimeout timeout();
}
