/*
 * Maps a requested time to one or two byte positions, using a sample-number table held by the
 * decoder state, so playback can jump into a stream. Every conversion goes through c, which turns
 * a sample number into microseconds and shifts the table offset by startOffset.
 */
package unnamed;

public final class ChunkSeekMap implements SeekMap {

  public final DecoderState chunkIndex;
  public final long startOffset;

  public ChunkSeekMap(DecoderState chunkIndex, long startOffset) {
    this.chunkIndex = chunkIndex;
    this.startOffset = startOffset;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final SeekPoints getSeekPoints(long timeUs) {
    Assertions2.checkNotNull(chunkIndex.seekTable);
    DecoderState ci = chunkIndex;
    Header2 chunks = ci.seekTable;
    long[] timesUs = chunks.sampleNumbers;
    long[] offsets = chunks.offsets;
    // Finds the last table entry at or before the sample for timeUs; -1 means the time falls
    // before the first entry, and the stream start (0, 0) is used instead.
    int index = ObjectsUtil.binarySearchFloor(timesUs, ci.getSampleNumber(timeUs), true, false);
    TimePosition firstSeekPoint = c(index == -1 ? 0 : timesUs[index], index == -1 ? 0 : offsets[index]);
    // An exact hit or the final entry gives a single point; otherwise the next entry is added as
    // the upper bound.
    if (firstSeekPoint.timeUs == timeUs || index == timesUs.length - 1) {
      return new SeekPoints(firstSeekPoint, firstSeekPoint);
    } else {
      TimePosition secondSeekPoint = c(timesUs[index + 1], offsets[index + 1]);
      return new SeekPoints(firstSeekPoint, secondSeekPoint);
    }
  }

  @Override
  public final long getDurationUs() {
    return chunkIndex.getDurationUs();
  }

  public final TimePosition c(long timeUs, long offset) {
    // Converts a sample number to microseconds: with sampleRate 44100, sample 88200 gives
    // 88200*1000000/44100 = 2000000.
    return new TimePosition(
        timeUs * 1000000L / chunkIndex.sampleRate, startOffset + offset);
  }

}
