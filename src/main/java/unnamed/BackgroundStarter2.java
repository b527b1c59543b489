/*
 * Runs a BackgroundStartTask on a new thread at most once per shared instance. getInstance lazily
 * creates the singleton under the class lock. startOnce flips started with compareAndSet, so only
 * the first caller gets a running Thread; every later call returns null because the flag is never
 * cleared.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundStarter2 {
    public static BackgroundStarter2 instance;
    public final AtomicBoolean started = new AtomicBoolean(false);

    public static synchronized BackgroundStarter2 getInstance() {
        if (instance == null) {
            instance = new BackgroundStarter2();
        }
        return instance;
    }

    public final Thread startOnce(Context context, String resources) {
        if (!started.compareAndSet(false, true)) {
            return null;
        }

        Thread thread = new Thread(new BackgroundStartTask(this, context, resources));
        thread.start();
        return thread;
    }
}
