/*
 * Creates threads named from the instance's prefix, a fixed middle part and a number. The static
 * counter starts at 1 and is shared by all instances, so each new thread gets the next number
 * process-wide.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public static AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, namePrefix + "conviva-thread-" + threadNumber.getAndIncrement());
    }

}
