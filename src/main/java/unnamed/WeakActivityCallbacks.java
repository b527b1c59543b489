/*
 * Each Activity lifecycle override wraps this instance and its arguments in a new event object and
 * passes it to dispatch. If the callback is still reachable, dispatch hands it to the event's
 * registerLifecycleCallbacks. If the reference has been cleared, dispatch removes this instance
 * from the Application. The unregistered flag limits that removal to one call, and any exception
 * in either path is swallowed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/*
 * Forwards lifecycle events to weakly held callbacks and unregisters itself
 * once those callbacks have been collected.
 */
public final class WeakActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * A weak reference, so keeping this wrapper registered with the Application does not keep the
     * wrapped callback reachable.
     */
    public final WeakReference callbacksRef;
    public final Application application;
    /**
     * Set after the first unregister, so later events that still arrive with a cleared reference
     * do nothing.
     */
    public boolean unregistered = false;

    public WeakActivityCallbacks(Application application, Application.ActivityLifecycleCallbacks callback) {
        callbacksRef = new WeakReference(callback);
        this.application = application;
    }

    public final void dispatch(LifecycleRegistrar event) {
        // Exceptions from the event or from unregistering are caught and dropped, so they do not
        // propagate out of the lifecycle callback.
        try {
            // The reference is read once per event, so the null check and the call use the same
            // object even if it is collected meanwhile.
            Application.ActivityLifecycleCallbacks callback = (Application.ActivityLifecycleCallbacks) callbacksRef.get();

            if (callback != null) {
                event.registerLifecycleCallbacks(callback);
            } else if (!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A fresh event object is built for every call and carries this wrapper along with the
        // activity arguments.
        dispatch(new CreatedEvent(this, activity, savedInstanceState));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        dispatch(new StartedEvent2(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        dispatch(new ResumedEvent2(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        dispatch(new PausedEvent2(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        dispatch(new StoppedEvent(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatch(new SaveStateEvent(this, activity, outState));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destruction is routed through ActivityLifecycleBinder, with the same arguments pattern
        // as the other events.
        dispatch(new ActivityLifecycleBinder(this, activity));
    }
}
