/*
 * Forwards activity lifecycle events to callbacks held only through a WeakReference, so
 * registering this wrapper does not by itself keep those callbacks alive. Each lifecycle method
 * packs its arguments into a dispatcher object and passes it to dispatch, which hands the
 * callbacks to that dispatcher while they still exist. After they have been collected, the next
 * event unregisters this wrapper from the application.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class WeakActivityCallbacks2 implements Application.ActivityLifecycleCallbacks {

    public final Application application;
    public final WeakReference weakCallbacks;
    /**
     * Guards against unregistering more than once if events still arrive after the callbacks are
     * gone.
     */
    public boolean unregistered = false;

    public WeakActivityCallbacks2(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.weakCallbacks = new WeakReference<>(callbacks);
        this.application = application;
    }

    public final void dispatch(LifecycleRegistrar2 dispatcher) {
        // Any Exception from the dispatcher or from unregistering is swallowed here, so it never
        // reaches the caller of the lifecycle method.
        try {
            // The referent is read once into a local, so it cannot be collected between the null
            // check and the call.
            android.app.Application.ActivityLifecycleCallbacks callback = (android.app.Application.ActivityLifecycleCallbacks)this.weakCallbacks.get();
            if (callback != null) {
                dispatcher.registerCallbacks(callback);
            } else if(!unregistered) {
                application.unregisterActivityLifecycleCallbacks(this);
                unregistered = true;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each override differs only in the dispatcher it builds; every one carries this wrapper
        // and the event's arguments, such as the saved state here.
        this.dispatch(new ActivityCreatedDispatcher(this, activity, savedInstanceState));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.dispatch(new ActivityLifecycleBinder(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.dispatch(new ActivityPausedNotifier(this, activity));
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.dispatch(new ActivityResumeCallbackAdapter(this, activity));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.dispatch(new ActivitySaveStateCallback(this, activity, outState));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.dispatch(new ActivityStartedCallback(this, activity));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.dispatch(new ActivityStopCallback(this, activity));
    }
}
