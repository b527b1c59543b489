/*
 * Closeable byte source with a size, a movable read position, buffer reads and range mapping.
 */
package unnamed;

import java.io.Closeable;
import java.nio.ByteBuffer;

public interface SeekableByteSource extends Closeable {
  long size();

  long position();

  void seekTo(long absolutePosition);

  int read(ByteBuffer dst);

  ByteBuffer map(long offset, long length);
}
