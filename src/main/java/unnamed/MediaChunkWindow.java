/*
 * Immutable description of a media window: a format, start, end, duration and buffered positions
 * in microseconds, and live, seekable, dynamic and final flags. The with-methods return a copy
 * with one position changed. A call with the current value returns the same instance, so no new
 * object is made.
 */
package unnamed;

public final class MediaChunkWindow {
  public final PlaybackPosition format;
  public final long startPositionUs;
  public final long endPositionUs;
  public final long durationUs;
  public final long bufferedPositionUs;
  public final boolean isLive;
  public final boolean isSeekable;
  public final boolean isDynamic;
  public final boolean isFinal;

  public MediaChunkWindow(
      PlaybackPosition format,
      long startPositionUs,
      long endPositionUs,
      long durationUs,
      long bufferedPositionUs,
      boolean isLive,
      boolean isSeekable,
      boolean isDynamic,
      boolean isFinal) {
    // A final or dynamic window must also be seekable; Assertions2.checkArgument tests these two
    // rules before any field is set.
    Assertions2.checkArgument(!isFinal || isSeekable);
    Assertions2.checkArgument(!isDynamic || isSeekable);
    this.format = format;
    this.startPositionUs = startPositionUs;
    this.endPositionUs = endPositionUs;
    this.durationUs = durationUs;
    this.bufferedPositionUs = bufferedPositionUs;
    this.isLive = isLive;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.isFinal = isFinal;
  }

  /**
   * Returns a new instance with the provided {@code startPositionUs}. This instance is returned if
   * {@code startPositionUs == this.startPositionUs}.
   */
  public final MediaChunkWindow withStartPositionUs(long startPositionUs) {
    if (startPositionUs == this.startPositionUs) {
      return this;
    } else {
      // Passing isLive through keeps the copy the same as this instance apart from the changed
      // position.
      return new MediaChunkWindow(
          format,
          startPositionUs,
          endPositionUs,
          durationUs,
          bufferedPositionUs,
          isLive,
          isSeekable,
          isDynamic,
          isFinal);
    }
  }

  /**
   * Returns a new instance with the provided {@code endPositionUs}. This instance is returned if
   * {@code endPositionUs == this.endPositionUs}.
   */
  public final MediaChunkWindow withEndPositionUs(long endPositionUs) {
    // Every field but endPositionUs is carried over, so the copy passes the same constructor
    // checks as this instance.
    if (endPositionUs == this.endPositionUs) {
      return this;
    } else {
      return new MediaChunkWindow(
          format,
          startPositionUs,
          endPositionUs,
          durationUs,
          bufferedPositionUs,
          isLive,
          isSeekable,
          isDynamic,
          isFinal);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    MediaChunkWindow that = (MediaChunkWindow) obj;
    // Every field that hashCode uses is compared, so this agrees with hashCode.
    return startPositionUs == that.startPositionUs
            && endPositionUs == that.endPositionUs
            && durationUs == that.durationUs
            && bufferedPositionUs == that.bufferedPositionUs
            && isLive == that.isLive
            && isSeekable == that.isSeekable
            && isDynamic == that.isDynamic
            && isFinal == that.isFinal
            && ObjectsUtil.areEqual(format, that.format);
  }

  @Override
  public final int hashCode() {
    int result = 17;
    result = 31 * result + format.hashCode();
    // Each long position is cast to int, so only its low 32 bits enter the hash. Equal objects
    // still get equal hashes because equals compares the full values.
    result = 31 * result + (int) startPositionUs;
    result = 31 * result + (int) endPositionUs;
    result = 31 * result + (int) durationUs;
    result = 31 * result + (int) bufferedPositionUs;
    result = 31 * result + (isLive ? 1 : 0);
    result = 31 * result + (isSeekable ? 1 : 0);
    result = 31 * result + (isDynamic ? 1 : 0);
    result = 31 * result + (isFinal ? 1 : 0);
    return result;
  }
}
