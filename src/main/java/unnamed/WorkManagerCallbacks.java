/*
 * Foreground-tracker listener that starts the named work on the app's first start and stops it
 * when the app stops, passing the logger along; foreground and background changes are ignored. The
 * context is held weakly, so once it has been collected both calls do nothing.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WorkManagerCallbacks implements AppForegroundTracker.Listener {
    /**
     * Held weakly so this listener does not keep the context alive.
     */
    public final Reference contextRef;
    public final InternalLogger workConfig;
    public final String workName;

    public WorkManagerCallbacks(Context context2, String str, InternalLogger internalLogger) {
        context2.getClass();
        str.getClass();
        internalLogger.getClass();
        this.workName = str;
        this.workConfig = internalLogger;
        this.contextRef = new WeakReference(context2);
    }

    @Override // unnamed.AppForegroundTracker.Listener
    public void onForeground() {
    }

    @Override // unnamed.AppForegroundTracker.Listener
    public void onBackground() {
    }

    @Override // unnamed.AppForegroundTracker.Listener
    public void onFirstStart() {
        Context context = (Context) this.contextRef.get();
        // Needs both a live context and an initialized WorkManager; otherwise the start is skipped
        // with no retry.
        if (context != null && WorkManager.isInitialized()) {
            WorkScheduler.start(context, this.workName, this.workConfig);
        }
    }

    @Override // unnamed.AppForegroundTracker.Listener
    public void onStopped() {
        Context context = (Context) this.contextRef.get();
        // Same guard as the start path: without a live context or an initialized WorkManager, the
        // stop is skipped.
        if (context != null && WorkManager.isInitialized()) {
            WorkScheduler.stop(context, this.workName, this.workConfig);
        }
    }
}
