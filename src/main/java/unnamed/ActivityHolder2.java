/*
 * Guards lazy creation of one ActivityHolderDelegate behind a single lock, so listener
 * registration, one-time initialization and activity or context lookups can come from any thread.
 * Listeners may be registered before init, because either path creates the delegate on first need.
 * init then attaches that same delegate to the Application, so listeners added earlier are kept.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public final class ActivityHolder2 {
    /**
     * Monitor held for every read and write of initialized and delegate.
     */
    public final Object lock = new Object();
    public boolean initialized = false;
    public ActivityHolderDelegate delegate = null;

    /**
     * Returns null until init or register has created a delegate.
     */
    public final Activity getActivity() {
        synchronized (this.lock) {
            if (this.delegate == null) {
                return null;
            }
            return this.delegate.getActivity();
        }
    }

    public final Context getContext() {
        synchronized (this.lock) {
            if (this.delegate == null) {
                return null;
            }
            return this.delegate.getContext();
        }
    }

    /**
     * Repeat calls return at once after the first successful one. If the application context is
     * not an Application, it logs and returns without setting initialized, so a later call can try
     * again.
     */
    public final void init(Context context) {
        synchronized (this.lock) {
            if (this.initialized) {
                return;
            }
            // Falls back to the passed context when getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            Application application = null;
            if (applicationContext instanceof Application) {
                application = (Application) applicationContext;
            }
            if (application == null) {
                Logger9.log("Can not cast Context to Application");
                return;
            }
            if (this.delegate == null) {
                this.delegate = new ActivityHolderDelegate();
            }
            this.delegate.attach(application, context);
            this.initialized = true;
        }
    }

    public final void register(ActivityListener listener) {
        synchronized (this.lock) {
            if (this.delegate == null) {
                this.delegate = new ActivityHolderDelegate();
            }
            this.delegate.addListener(listener);
        }
    }

    /**
     * Does nothing when no delegate was ever created.
     */
    public final void unregister(ActivityListener listener) {
        synchronized (this.lock) {
            if (this.delegate != null) {
                this.delegate.removeListener(listener);
            }
        }
    }
}
