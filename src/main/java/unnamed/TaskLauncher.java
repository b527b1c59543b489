/*
 * Starts a task by connecting a new AvailabilityConnector for the context and returning its
 * future; every call creates a fresh connector.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Future;

public final class TaskLauncher {
    public static final Future launchTask(Context context, TaskRequest task) {
        return new AvailabilityConnector(context)
                .connect(task);
    }
}
