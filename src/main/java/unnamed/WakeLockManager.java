/*
 * Keeps the device awake while intents are handed to a service or a handler. One shared,
 * reference-counted wake lock is created lazily. It is acquired with a timeout when an intent is
 * first marked wakeful, and released when a marked intent is unmarked. Every read or write of the
 * lock and of the intent flag happens while LOCK is held.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class WakeLockManager {
    public static final Object LOCK = new Object();
    public static WakeLockWrapper wakeLock;
    /**
     * The timeout passed with each acquisition: 60000 ms, which is 60 seconds.
     */
    public static final long TIMEOUT_MS = 60000L;

    public static void acquireWakeLock(Context context) {
        // Creates the lock only once. Every caller holds LOCK, so two threads cannot both create
        // it.
        if (wakeLock == null) {
            WakeLockWrapper lock = new WakeLockWrapper(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock = lock;
            lock.setReferenceCounted(true);
        }
    }

    public static void releaseWakeLock(Intent intent) {
        synchronized (LOCK) {
            // Checking the flag first makes a second release for the same intent do nothing.
            if (wakeLock != null && hasWakefulIntent(intent)) {
                setWakefulIntent(intent, false);
                wakeLock.release();
            }
        }
    }

    public static boolean hasWakefulIntent(Intent intent) {
        return intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
    }

    public static void sendWakefulTask(Context context, IntentHandler handler, Intent intent) {
        synchronized (LOCK) {
            acquireWakeLock(context);
            boolean wakefulIntent = hasWakefulIntent(intent);
            setWakefulIntent(intent, true);
            // An intent that is already marked wakeful holds an acquisition already, so only
            // unmarked intents take a new one. This keeps one acquisition per intent.
            if (!wakefulIntent) {
                wakeLock.acquire(TIMEOUT_MS);
            }
            // When the handler's task completes, the intent is unmarked and its single acquisition
            // is released.
            handler.handle(intent).onComplete(task -> releaseWakeLock(intent));
        }
    }

    public static void setWakefulIntent(Intent intent, boolean z) {
        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", z);
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        synchronized (LOCK) {
            acquireWakeLock(context);
            boolean wakefulIntent = hasWakefulIntent(intent);
            setWakefulIntent(intent, true);
            ComponentName componentNameStartService = context.startService(intent);
            // The lock is acquired only after the service has started. If startService returns
            // null, null is returned and no lock is taken.
            if (componentNameStartService != null) {
                if (!wakefulIntent) {
                    wakeLock.acquire(TIMEOUT_MS);
                }
                return componentNameStartService;
            }
            return null;
        }
    }
}
