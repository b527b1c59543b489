/*
 * Immutable record of a located ZIP end-of-central-directory: the buffer, central directory offset
 * and size, the record's file offset and its trailer buffer, read through static accessors.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ZipRecord {

  public final ByteBuffer buffer;

  public final long centralDirOffset;

  public final long centralDirSize;

  public final long eocdOffset;

  public final ByteBuffer trailer;

  /**
   * The marker parameter is accepted but not stored.
   */
  public ZipRecord(ByteBuffer buffer, long centralDirOffset, long centralDirSize, long eocdOffset, ByteBuffer trailer, ZipRecordMarker marker) {
    this.buffer = buffer;
    this.centralDirOffset = centralDirOffset;
    this.centralDirSize = centralDirSize;
    this.eocdOffset = eocdOffset;
    this.trailer = trailer;
  }

  /**
   * Static accessors take the record explicitly and return the stored fields unchanged.
   */
  public static long getCentralDirOffset(ZipRecord record) {
    return record.centralDirOffset;
  }

  public static long getCentralDirSize(ZipRecord record) {
    return record.centralDirSize;
  }

  public static long getEocdOffset(ZipRecord record) {
    return record.eocdOffset;
  }

  public static ByteBuffer getTrailer(ZipRecord record) {
    return record.trailer;
  }

  public static ByteBuffer getBuffer(ZipRecord record) {
    return record.buffer;
  }
}
