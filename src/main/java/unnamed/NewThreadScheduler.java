/*
 * Scheduler that gives every createWorker call a new NewThreadWorker built from its thread
 * factory. The no-argument constructor uses a shared factory whose thread priority is set once,
 * when the class loads.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler2 {
    public static final PriorityThreadFactory DEFAULT_THREAD_FACTORY;

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler2.Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }

    static {
        int maxPriority = 10;
        int minPriority = 1;
        int defaultPriority = 5;

        // Reads the system property rx2.newthread-priority, falling back to 5 when it is missing
        // or not a number, and clamps it to 1..10; for example, 15 becomes 10 and 0 becomes 1.
        Integer priorityPropertyValue = Integer.getInteger("rx2.newthread-priority", defaultPriority);
        int priority = Math.max(minPriority, Math.min(maxPriority, priorityPropertyValue));
        DEFAULT_THREAD_FACTORY = new PriorityThreadFactory("RxNewThreadScheduler", priority);
    }
}
