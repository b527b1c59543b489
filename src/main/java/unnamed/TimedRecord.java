/*
 * Immutable record that pairs a task handle with a count and a timestamp in milliseconds.
 */
package unnamed;

public final class TimedRecord {
  public final TaskHandle item;
  public final int count;
  public final long timestampMillis;

  public TimedRecord(TaskHandle item, int count, long timestampMillis) {
    this.item = item;
    this.count = count;
    this.timestampMillis = timestampMillis;
  }

}
