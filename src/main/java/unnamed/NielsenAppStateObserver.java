/*
 * Process-wide singleton that watches the application lifecycle and reports background and
 * foreground transitions to AppSdkBridge. It records the result in appState, with 0 for background
 * and 1 for foreground. register stores the context and subscribes the singleton to
 * ProcessLifecycleOwner once. Each lifecycle callback then reads and updates the shared
 * inForeground and paused flags, which pair pause with stop and start with resume so that each
 * transition is reported only once.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class NielsenAppStateObserver implements LifecycleObserver {
    public static final NielsenAppStateObserver instance = new NielsenAppStateObserver();
    /**
     * The default is 0, so the app counts as background until a start or resume is handled.
     */
    public int appState;
    public boolean lifecycleAvailable = true;
    public Context context = null;
    public boolean registered = false;
    /**
     * A handled start sets this, so the resume that follows skips a second foreground report;
     * resume, pause and stop reset it.
     */
    public boolean inForeground = false;
    /**
     * Pause sets this after it has already reported background, so the stop that follows skips the
     * report; stop, start and resume clear it.
     */
    public boolean paused = false;

    public static NielsenAppStateObserver getInstance() {
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackgroundState() {
        // For example, pause calls this with paused false and reports background; the stop that
        // follows sees paused true and only resets the flags.
        if (!this.paused) {
            if (this.context != null) {
                if (this.appState != 0) {
                    Log.i("NielsenAPPSDK", "App is in background, auto detected by AppSDK");
                    AppSdkBridge.appInBackground(this.context);
                    setAppState(0);
                } else {
                    Log.i("NielsenAPPSDK", "appInBackground() should not be called while it's already in background");
                }
            } else {
                Log.w("NielsenAPPSDK", "App is in background, auto detected by AppSDK. But appInBackground() call is not processed, as the application context object is invalid.");
            }
        }
        this.inForeground = false;
        this.paused = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForegroundState() {
        if (this.context != null) {
            Log.i("NielsenAPPSDK", "App is in foreground, auto detected by AppSDK");
            this.inForeground = true;
            AppSdkBridge.appInForeground(this.context);
            setAppState(1);
        } else {
            Log.w("NielsenAPPSDK", "App is in foreground, auto detected by AppSDK. But appInForeground() call is not processed, as the application context object is invalid.");
        }
        this.paused = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void appInPause() {
        Log.d("NielsenAPPSDK", "appInPause");
        appInBackgroundState();
        this.paused = true;
        this.inForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void appInResume() {
        Log.d("NielsenAPPSDK", "appInResume");
        // After pause and then resume with no stop between them, inForeground is false, so
        // foreground is reported again.
        if (!this.inForeground) {
            appInForegroundState();
        }
        this.inForeground = false;
        this.paused = false;
    }

    public void setAppState(int state) {
        this.appState = state;
    }

    public void register(Context appContext) {
        if (!this.registered) {
            // The context is stored before subscribing, so the callbacks can use it even when the
            // subscription fails.
            this.context = appContext;
            try {
                ProcessLifecycleOwner.get().getLifecycle().addObserver(getInstance());
            } catch (Exception e) {
                this.lifecycleAvailable = false;
                Log.w("NielsenAPPSDK", "AndroidX LifecycleObserver can not be observed. Please use androidx dependency to activate SDK auto-detection of app background/foreground state.");
            } catch (Error e2) {
                this.lifecycleAvailable = false;
                Log.w("NielsenAPPSDK", "AndroidX LifecycleObserver can not be observed. Please use androidx dependency to activate SDK auto-detection of app background/foreground state.");
            } finally {
                // registered is set only while lifecycleAvailable is true, so a failed
                // subscription leaves it false.
                if (this.lifecycleAvailable) {
                    this.registered = true;
                    Log.i("NielsenAPPSDK", "Registered LifeCycleObserver for App Background/Foreground auto-detection");
                }
            }
        }
    }

    public int getAppState() {
        return this.appState;
    }

    public boolean isLifecycleAvailable() {
        return this.lifecycleAvailable;
    }
}
