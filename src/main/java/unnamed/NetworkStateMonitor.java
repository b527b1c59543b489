/*
 * Keeps one process-wide integer connectivity state and notifies listeners when it changes. The
 * constructor registers a receiver for connectivity-change broadcasts on the given context.
 * updateState stores a new value under a lock, then calls each live listener outside it. Listeners
 * are held through weak references in a copy-on-write list, so the monitor does not keep them
 * alive. Each new listener also gets a task posted to the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    /**
     * Built lazily by getInstance, whose synchronization ensures at most one is created.
     */
    public static NetworkStateMonitor instance;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();
    public int currentState;

    /**
     * The receiver is registered on the context passed here, so only the first caller's context is
     * used.
     */
    public NetworkStateMonitor(Context context) {
        this.currentState = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new ConnectivityReceiver(this, null), filter);
    }

    public static synchronized NetworkStateMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateMonitor(context);
        }

        return instance;
    }

    public final int getState() {
        synchronized(this.lock) {
            return this.currentState;
        }
    }

    public final void addListener(final StateListener listener) {
        // Drop references whose listeners were already collected.
        Iterator iterator = this.listeners.iterator();

        // Removing during this loop is allowed because the copy-on-write iterator walks a
        // snapshot.
        while(iterator.hasNext()) {
            Object reference = iterator.next();
            if (((WeakReference)reference).get() == null) {
                this.listeners.remove(reference);
            }
        }

        this.listeners.add(new WeakReference(listener));
        // The task runs later on the main looper, not inside this call.
        this.mainHandler.post(new AddedListenerTask(this, listener));
    }

    // Stores the new state and notifies live listeners, dropping collected ones.
    public static void updateState(NetworkStateMonitor monitor, int state) {
        synchronized(monitor.lock) {
            // An unchanged state returns early, so listeners hear only real changes; for example,
            // two updates to 1 notify once.
            if (monitor.currentState == state) {
                return;
            }

            monitor.currentState = state;
        }

        // Notification walks a snapshot taken here, outside the lock, so a listener added after
        // this point is not called for this change.
        Iterator iterator = monitor.listeners.iterator();

        while(iterator.hasNext()) {
            WeakReference weakReference = (WeakReference)iterator.next();
            StateListener listener = (StateListener)weakReference.get();
            if (listener != null) {
                StateNotifier.notifyState(listener.callback, state);
            } else {
                monitor.listeners.remove(weakReference);
            }
        }

    }

}
