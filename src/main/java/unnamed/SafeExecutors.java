/*
 * Submits tasks to an Executor or a ScheduledExecutorService. A RejectedExecutionException, thrown
 * when the executor will not take the task (for example after shutdown), is logged at ERROR for
 * maintainer and telemetry audiences instead of propagating. Other exceptions from execute or
 * schedule still propagate.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public abstract class SafeExecutors {
    public static final void executeSafely(Executor executor, String taskName, SdkLogger logger, Runnable task) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // The message is built only when the logger evaluates the function, producing "Unable
            // to schedule <taskName> task on the executor".
            Function0<String> message = () -> String.format(Locale.US, "Unable to schedule %s task on the executor", Arrays.copyOf(new Object[]{taskName}, 1));
            // The rejected task is dropped; nothing retries it.
            SdkLogger.Companion.log(logger, SdkLogger.Severity.ERROR, CollectionFactories.listOf(new SdkLogger.Audience[]{SdkLogger.Audience.MAINTAINER, SdkLogger.Audience.TELEMETRY}), message, e, false, null, 48, null);
        }
    }

    public static final ScheduledFuture scheduleSafely(ScheduledExecutorService scheduledExecutorService, String taskName, long delay, TimeUnit unit, SdkLogger logger, Runnable task) {
        try {
            // Returns the executor's ScheduledFuture directly when it accepts the task.
            return scheduledExecutorService.schedule(task, delay, unit);
        } catch (RejectedExecutionException e) {
            Function0<String> message = () -> String.format(Locale.US, "Unable to schedule %s task on the executor", Arrays.copyOf(new Object[]{taskName}, 1));
            SdkLogger.Companion.log(logger, SdkLogger.Severity.ERROR, CollectionFactories.listOf(new SdkLogger.Audience[]{SdkLogger.Audience.MAINTAINER, SdkLogger.Audience.TELEMETRY}), message, e, false, null, 48, null);
            // A rejection returns null, so callers must null-check before cancelling or waiting.
            return null;
        }
    }
}
