/*
 * Creates time sources: DefaultScheduler for the IO variant, ElapsedClock for the default one.
 */
package unnamed;

public abstract class SchedulerFactory4 {
    public static TimestampSource2 createIoScheduler() {
        return new DefaultScheduler();
    }

    public static TimestampSource2 createDefaultScheduler() {
        return new ElapsedClock();
    }
}
