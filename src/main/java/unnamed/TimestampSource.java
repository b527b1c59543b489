/*
 * A ForwardingClock over a seek map whose duration comes from the stream source through
 * StreamSource2.durationOf.
 */
package unnamed;

public final class TimestampSource extends ForwardingClock {
  public final StreamSource2 streamSource;

  public TimestampSource(StreamSource2 streamSource, SeekMap seekMap) {
    super(seekMap);
    this.streamSource = streamSource;
  }

  @Override
  public final long getDuration() {
    return StreamSource2.durationOf(this.streamSource);
  }
}
