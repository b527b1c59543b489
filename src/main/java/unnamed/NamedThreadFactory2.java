package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Creates threads named after the given worker name with a running number. */
public final class NamedThreadFactory2 implements ThreadFactory {
    public final String name;
    /**
     * Starts at 1 and is atomic, so concurrent newThread calls get distinct numbers: the first
     * thread is "AdWorker(x) #1" and the next is "#2".
     */
    public final AtomicInteger threadCount;

    public NamedThreadFactory2(String name) {
        this.name = name;
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int poolThreadNumber = this.threadCount.getAndIncrement();
        String threadName = "AdWorker(" + this.name + ") #" + poolThreadNumber;
        // The new thread inherits its priority and daemon status from the thread that calls
        // newThread.
        return new Thread(runnable, threadName);
    }
}
