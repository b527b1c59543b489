package unnamed;

/** Result of a sync operation. */
public abstract class SyncResult {
  /**
   * Result status.
   */
  public enum Status2 {
    /** Successful sync. */
    OK,
    /** Transient error. */
    TRANSIENT_ERROR,
    /** Fatal error. */
    FATAL_ERROR,
    /** Invalid payload from sync. */
    INVALID_PAYLOAD;
  }

  /**
   * Returns current sync status.
   *
   * @return current sync status
   */
  public abstract SyncResult.Status2 getStatus();

  /**
   * How long until the next sync.
   *
   * @return time until the next sync; -1 if the operation was unsuccessful.
   */
  public abstract long getDelay();

  /**
   * Creates new SyncResult with OK status and delay.
   *
   * @param delay time to next sync
   * @return new SyncResult with OK status
   */
  public static SyncResult ok(long delay) {
    // Only OK carries a meaningful delay; the value is passed through without validation.
    return new SyncResultImpl(SyncResult.Status2.OK, delay);
  }

  /**
   * Creates new SyncResult with fatal error status.
   *
   * @return new SyncResult with fatal error status
   */
  public static SyncResult fatal() {
    // Every error result uses -1 as the delay, so the delay alone does not tell the errors apart.
    // Read the status instead.
    return new SyncResultImpl(SyncResult.Status2.FATAL_ERROR, -1L);
  }

  /**
   * Creates new SyncResult with transient error status.
   *
   * @return new SyncResult with transient error status
   */
  public static SyncResult transientError() {
    return new SyncResultImpl(SyncResult.Status2.TRANSIENT_ERROR, -1L);
  }

  /**
   * Creates new SyncResult with invalid payload status.
   *
   * @return new SyncResult with invalid payload status
   */
  public static SyncResult invalidPayload() {
    return new SyncResultImpl(SyncResult.Status2.INVALID_PAYLOAD, -1L);
  }
}
