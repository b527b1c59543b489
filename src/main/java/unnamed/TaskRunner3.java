/*
 * Lifecycle contract for a runner: initialize it, expose its task scheduler, and shut it down.
 */
package unnamed;

public interface TaskRunner3 {
    void initialize();
    TaskScheduler getScheduler();
    void shutdown();
}
