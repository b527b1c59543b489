/*
 * Keeps registered scheduled thread pools free of cancelled tasks by purging them at a fixed rate.
 * Class initialization reads two system properties through PropertyReader and then starts at most
 * one purge thread, chosen by compareAndSet on purgeExecutor. That thread runs PurgeTask every
 * purgePeriodSeconds. createScheduledExecutor makes single-thread pools and registers them in the
 * shared map while purging is enabled, and PurgeTask removes pools that have shut down.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class SchedulerPurger {
    public static final int purgePeriodSeconds;
    public static final boolean purgeEnabled;
    public static final AtomicReference<ScheduledExecutorService> purgeExecutor = new AtomicReference<>();
    /**
     * Used as a concurrent set: the keys are the executors, and each value is the same object and
     * is never read.
     */
    public static final Map<ScheduledThreadPoolExecutor, Object> executors = new ConcurrentHashMap();

    public static final class PropertyReader implements Function<String, String> {
        public String readProperty(String name) {
            return System.getProperty(name);
        }

        @Override
        public String apply(String name) {
            return readProperty(name);
        }
    }

    // Purges every registered executor and forgets those that were shut down.
    public static final class PurgeTask implements Runnable {
        @Override
        public void run() {
            // Iterates over a snapshot of the keys, so removing entries inside the loop does not
            // touch the collection being iterated.
            for (ScheduledThreadPoolExecutor executor : new ArrayList<>(executors.keySet())) {
                if (executor.isShutdown()) {
                    executors.remove(executor);
                    continue;
                }
                executor.purge();
            }
        }
    }

    static {
        PropertyReader propertyReader = new PropertyReader();
        // Must be set before purgePeriodSeconds and start(), which both read it. Only the exact
        // string true enables purging, so TRUE disables it, while an unset property leaves purging
        // on.
        purgeEnabled = getBooleanProperty(true, "rx2.purge-enabled", true, true, propertyReader);
        // The period is read only when purging is enabled. A missing or non-numeric value gives 1
        // second. A value of 0 or less would make scheduleAtFixedRate throw
        // IllegalArgumentException during class initialization.
        purgePeriodSeconds = getIntProperty(purgeEnabled, "rx2.purge-period-seconds", 1, 1, propertyReader);
        start();
    }

    public static ScheduledExecutorService createScheduledExecutor(ThreadFactory threadFactory) {
        ScheduledExecutorService exec = Executors.newScheduledThreadPool(1, threadFactory);
        registerExecutor(purgeEnabled, exec);
        return exec;
    }

    /**
     * When the first flag is false, the property is never read and the last default is returned. A
     * read that throws, such as a SecurityException, is swallowed and gives defaultWhenNull.
     */
    public static boolean getBooleanProperty(boolean defaultPropertyOverride, String key, boolean defaultWhenNull, boolean defaultWhenPropertyNull, Function<String, String> propertyReader) {
        if (defaultPropertyOverride) {
            try {
                String it = propertyReader.apply(key);
                if (it != null) {
                    return "true".equals(it);
                }
            } catch (Throwable th) {
            }
            return defaultWhenNull;
        }
        return defaultWhenPropertyNull;
    }

    /**
     * Same pattern for integers. For example, "abc" throws NumberFormatException, which is caught,
     * and defaultWhenNull is returned.
     */
    public static int getIntProperty(boolean defaultPropertyOverride, String key, int defaultWhenNull, int defaultWhenPropertyNull, Function<String, String> propertyReader) {
        if (defaultPropertyOverride) {
            try {
                String it = propertyReader.apply(key);
                if (it != null) {
                    return Integer.parseInt(it);
                }
            } catch (Throwable th) {
            }
            return defaultWhenNull;
        }
        return defaultWhenPropertyNull;
    }

    public static void start() {
        startPurgeThread(purgeEnabled);
    }

    public static void registerExecutor(boolean enabled, ScheduledExecutorService exec) {
        // Only ScheduledThreadPoolExecutor instances are tracked, because purge is defined on that
        // class. Other implementations, or a false flag, leave the map unchanged.
        if (enabled && (exec instanceof ScheduledThreadPoolExecutor)) {
            executors.put((ScheduledThreadPoolExecutor) exec, exec);
        }
    }

    public static void startPurgeThread(boolean enabled) {
        if (enabled) {
            // Loops until a purge executor exists. A thread that loses the compareAndSet shuts
            // down the pool it created, then sees the winner on the next pass and returns.
            while (true) {
                AtomicReference<ScheduledExecutorService> atomicReference = purgeExecutor;
                ScheduledExecutorService scheduledExecutorService = atomicReference.get();
                if (scheduledExecutorService != null) {
                    return;
                }
                ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                if (atomicReference.compareAndSet(scheduledExecutorService, newScheduledThreadPool)) {
                    PurgeTask purgeTask = new PurgeTask();
                    int i = purgePeriodSeconds;
                    // Uses purgePeriodSeconds for both the initial delay and the period.
                    newScheduledThreadPool.scheduleAtFixedRate(purgeTask, i, i, TimeUnit.SECONDS);
                    return;
                }
                newScheduledThreadPool.shutdownNow();
            }
        }
    }
}
