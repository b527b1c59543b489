/*
 * Publishes each range change to the tracker as a two-element Long array, with the minimum first
 * and the maximum second.
 */
package unnamed;

public final class TimeRangeListener extends FetchBitmapProgressStub {
  public final RangeTracker tracker;

  public TimeRangeListener(RangeTracker tracker, RangeSource source) {
    this.tracker = tracker;
  }

  @Override
  public final void onRangeChanged(long minMs, long maxMs) {
    RangeTracker.publish(tracker, new Long[] {minMs, maxMs});
  }
}
