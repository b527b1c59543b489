/*
 * Keeps the InternalLogger instance in a mutable static field exposed by getScheduler.
 */
package unnamed;

public abstract class SchedulerProvider2 {

    public static InternalLogger scheduler = InternalLogger.Companion.getInstance();

    public static final InternalLogger getScheduler() {
        return scheduler;
    }
}
