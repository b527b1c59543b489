/*
 * Provides two named Symbol markers and a milliseconds-to-nanoseconds conversion that saturates.
 */
package unnamed;

public abstract class SchedulerSymbols {
    public static final Symbol removedTask;
    public static final Symbol closedEmpty;

    static {
        removedTask = new Symbol("REMOVED_TASK");
        closedEmpty = new Symbol("CLOSED_EMPTY");
    }

    public static final Symbol getClosedEmpty() {
        return closedEmpty;
    }

    public static final Symbol getRemovedTask() {
        return removedTask;
    }

    public static final long millisToNanos(long j) {
        if (j > 0) {
            // 9223372036854 is Long.MAX_VALUE divided by 1,000,000 and truncated, so larger inputs
            // return Long.MAX_VALUE instead of overflowing. For example, 1500 gives 1,500,000,000,
            // and zero or negative input gives 0.
            return j >= 9223372036854L ? Long.MAX_VALUE : j * 1000000;
        }
        return 0L;
    }
}
