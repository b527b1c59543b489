package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ParkUtil {

  /**
   * Longer waits are cut to the cap. parkNanos may return early, so callers must recheck their
   * condition.
   */
  public static void parkForNanos(Object blocker, long nanos) {
    // Caps the wait at Integer.MAX_VALUE seconds plus 999999999 nanoseconds.
    long nanosEffective = Math.min(nanos, 2147483647999999999L);
    LockSupport.parkNanos(blocker, nanosEffective);
  }
}
