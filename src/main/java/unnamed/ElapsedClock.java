package unnamed;

import android.os.SystemClock;

/**
 * Uses {@link SystemClock#elapsedRealtime()} to get the time since the system was booted.
 */
public class ElapsedClock implements TimestampSource2 {
  @Override
  public long getTimestamp()
  {
    // Keeps counting through deep sleep and ignores wall-clock changes, so differences between
    // readings stay monotonic.
    return SystemClock.elapsedRealtime();
  }
}
