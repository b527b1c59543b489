/*
 * Exposes a ByteBuffer slice as a digest source. size is the slice's capacity, and feedDigests
 * cuts out numberOfBytes starting at pos and feeds that same range to each digest.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class SlicedByteBuffer implements DigestSource {

  public final ByteBuffer buffer;

  public SlicedByteBuffer(ByteBuffer buffer) {
    this.buffer = buffer.slice();
  }

  @Override
  public final long size() {
    return buffer.capacity();
  }

  @Override
  public final void feedDigests(MessageDigest[] digests, long pos, int numberOfBytes) {
    ByteBuffer temp;

    synchronized(buffer) {
      ((Buffer) buffer).limit((int)pos + numberOfBytes);
      ((Buffer) buffer).position((int)pos);
      temp = buffer.slice();
    }

    for(MessageDigest messageDigest: digests) {
      ((Buffer) temp).position(0);
      messageDigest.update(temp);
    }
  }

}
