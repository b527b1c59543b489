/*
 * Wraps another SeekIndex and forwards each seek query to it. Subclasses may override getDuration
 * or seekTo, but isSeekable is final and always reports the wrapped answer.
 */
package unnamed;

public abstract class ForwardingClock implements SeekIndex {
  public final SeekIndex delegate;

  public ForwardingClock(SeekIndex delegate) {
    this.delegate = delegate;
  }

  @Override
  public final boolean isSeekable() {
    return delegate.isSeekable();
  }

  @Override
  public long getDuration() {
    return delegate.getDuration();
  }

  @Override
  public SeekTarget seekTo(long timeUs) {
    return delegate.seekTo(timeUs);
  }
}
