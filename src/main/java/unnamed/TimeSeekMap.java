/*
 * Constant-bitrate seek map built from the first frame header's bitrate and frame length. Time
 * conversion comes from the base class's computeTime, and getDurationMillis always returns -1.
 */
package unnamed;

public final class TimeSeekMap extends ConstantBitrateSeekMap implements PlaybackClock {
  public final int paddingSamples;
  @Override
  public final long getDurationMillis() {
    return -1L;
  }
  @Override
  public final long convertTime(long position) {
    return this.computeTime(position);
  }

  @Override
  public final int getFrameCount() {
    return this.paddingSamples;
  }

  public TimeSeekMap(long dataStartPosition, long dataEndPosition, Mp3FrameHeader firstFrameHeader, boolean vbrHeaderIsComplete) {
    super(dataStartPosition, dataEndPosition, firstFrameHeader.bitrate, firstFrameHeader.frameLength, false);
    // getFrameCount returns this value, which is the first frame header's bitrate.
    this.paddingSamples = firstFrameHeader.bitrate;
  }
}
