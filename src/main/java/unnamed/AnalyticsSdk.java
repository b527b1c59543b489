/*
 * Static entry point for a video-analytics SDK. Public operations are queued on one lazily created
 * single-thread executor, and the queued tasks take a shared lock before they touch the static
 * client, settings, init params or session list. initAsync merges parameters, builds the
 * AnalyticsClient once through configure, and hooks app foreground and background transitions that
 * fan out to every registered session. buildVideoAnalytics and buildAdAnalytics return a session
 * at once but attach the client and register it only later on the executor, so they need a
 * finished init to take effect. release tears the state down and drops the executor, so the next
 * submitted task creates a fresh one.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AnalyticsSdk {

    /**
     * Null until configure succeeds and null again after release. Each queued task checks it,
     * together with isInitialized, before using it.
     */
    public static AnalyticsClient analytics;
    public static SessionManager settings;
    /**
     * Parameters accumulated across initAsync calls by merging. release clears and nulls them.
     */
    public static Map initParams;
    /**
     * Copy-on-write, so the loops in the lifecycle listener and in release are not disturbed by
     * concurrent adds and removes. release sets it to null, and initAsync recreates it.
     */
    public static List sessions = new CopyOnWriteArrayList();
    /**
     * Handed to every session at construction. When a session reports its release, this listener
     * removes that session from the list under the lock.
     */
    public static AnalyticsBase.ReleaseListener shutdownListener;
    public static ExecutorService executor;
    public final static Object lock = new Object();
    public final static String TAG = "n76";

    public static Object getLock() {
        return lock;
    }

    public static String getTag() {
        return TAG;
    }

    public static List getSessions() {
        return sessions;
    }

    public static List setSessions(List sessions) {
        AnalyticsSdk.sessions = sessions;
        return AnalyticsSdk.sessions;
    }

    public static void initialize(Context context, String customerKey, Map config, PlatformServices persistance) {
        configure(context, customerKey, config, persistance);
    }

    public static AnalyticsBase.ReleaseListener setShutdownListener(AnalyticsBase.ReleaseListener shutdownListener) {
        AnalyticsSdk.shutdownListener = shutdownListener;
        return AnalyticsSdk.shutdownListener;
    }

    public static ExecutorService getExecutor() {
        return executor;
    }

    public static ExecutorService setExecutor(ExecutorService executor) {
        AnalyticsSdk.executor = executor;
        return AnalyticsSdk.executor;
    }

    public static void post(Runnable task) {
        submitTask(task);
    }

    /**
     * Passes executor and shutdownListener as they stand at this moment; submitTask below may be
     * what first creates them.
     */
    public static AdAnalytics buildAdAnalytics(Context context, VideoAnalytics videoAnalytics) {

        final AdAnalytics returnValue = new AdAnalytics(context, videoAnalytics, executor, shutdownListener);

        // The client is attached later on the executor. If the SDK is not configured when this
        // task runs, the returned object stays unattached and is never added to the session list.
        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    if (analytics == null || !analytics.isInitialized()) {
                        Log.e(getTag(), "buildAdAnalytics() : ConvivaVideoAnalytics not yet configured");
                    } else {
                        returnValue.setClient(analytics);
                        getSessions().add(returnValue);
                    }
                }
            }
        });

        return returnValue;
    }

    public static VideoAnalytics buildVideoAnalytics(final Context context) {

        final VideoAnalytics returnValue = new VideoAnalytics(context, executor, shutdownListener);

        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    if (analytics == null || !analytics.isInitialized()) {
                        Log.e(getTag(), "buildVideoAnalytics() : ConvivaVideoAnalytics not yet configured");
                    } else {
                        returnValue.setClient(analytics);
                        getSessions().add(returnValue);
                    }
                }
            }
        });

        return returnValue;
    }

    /**
     * Does anything only while analytics is null, so calls after a success change nothing. An
     * empty customerKey or a null context logs and returns. If the platform services are not
     * ready, nothing is built and analytics stays null, so a later call can try again.
     */
    public static void configure(Context context, String customerKey, Map config, PlatformServices persistance) {
        if (analytics == null) {
            if (!ValueUtils.isNotEmpty(customerKey)) {
                Log.e(TAG, "SDK NOT ready due to lack of customerKey");
                return;
            }

            if (context == null) {
                Log.e(TAG, "Android Context cannot be null");
                return;
            }

            if (persistance == null) {
                // With no services supplied, defaults are built from the application context.
                persistance = PlatformServicesFactory.create(context.getApplicationContext());
            }

            if (persistance.isReady()) {
                LogConfig loggerConfig = new LogConfig();
                // valueOf needs the exact name of a LogLevel2 constant. Any other string falls
                // back to NONE.
                if (MapUtils4.getStringValue(config, "logLevel") != null) {
                    try {
                        loggerConfig.level = LogConfig.LogLevel2.valueOf(MapUtils4.getStringValue(config, "logLevel"));
                    } catch (IllegalArgumentException ex) {
                        loggerConfig.level = LogConfig.LogLevel2.NONE;
                    }
                } else {
                    loggerConfig.level = LogConfig.LogLevel2.NONE;
                }
                // Logging output is turned off whatever level was parsed above.
                loggerConfig.enabled = false;
                settings = new SessionManager(persistance, loggerConfig);

                ClientSettings configuration = new ClientSettings(customerKey);
                configuration.gatewayUrl = MapUtils4.getStringValue(config, "gatewayUrl");

                // The value must be an Integer. Any other type throws ClassCastException, which is
                // not caught here.
                if (config != null && config.get("heartbeatInterval") != null) {
                    configuration.heartbeatInterval = (Integer) config.get("heartbeatInterval");
                }

                analytics = new AnalyticsClient(configuration, settings, "4.0.51");
                try {
                    // A failure in the event-bus dispatch is printed and ignored; analytics stays
                    // assigned.
                    SdkEventBus.getInstance(context).dispatch(SdkEventBus.EventType.VIDEO_EVENTS_SDK_INIT, analytics);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static ExecutorService getWorkExecutor() {
        return executor;
    }


    /**
     * Passes null services, so configure builds the default platform services.
     */
    public static void init(Context context, String customerKey, Map config) {
        Log.d(TAG, "init: ");
        initAsync(context, customerKey, config, null);
    }

    public static void initAsync(final Context context, final String customerKey,
                                 final Map config, final PlatformServices persistance) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    Log.d(TAG, "init: ");

                    // After a release the list is null, so it is recreated before any session can
                    // be added.
                    if (getSessions() == null) {
                        setSessions(new CopyOnWriteArrayList());
                    }

                    initParams = MapUtils4.mergeMaps(initParams, config);

                    // Runs on every init, but configure builds the client only the first time.
                    initialize(context, customerKey, config, persistance);

                    // Each call replaces the tracker's single listener. Transitions then set
                    // FOREGROUND or BACKGROUND app state on every current session while holding
                    // the lock.
                    ActivityLifecycleTracker.getInstance().setListener(new ActivityLifecycleTracker.ForegroundListener() {
                        @Override
                        public void onForeground() {
                            synchronized (getLock()) {
                                for (AnalyticsBase session : (List<AnalyticsBase>) getSessions()) {
                                    session.setAppState(AppLifecycleState.FOREGROUND.getValue());
                                }
                            }
                        }

                        @Override
                        public void onBackground() {
                            synchronized (getLock()) {
                                for (AnalyticsBase session : (List<AnalyticsBase>) getSessions()) {
                                    session.setAppState(AppLifecycleState.BACKGROUND.getValue());
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    public static void release() {

        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    // release does nothing but log unless a configured client exists, so an
                    // unconfigured SDK keeps its executor and sessions.
                    if (analytics == null || !analytics.isInitialized()) {
                        Log.e(getTag(), "release() : ConvivaVideoAnalytics not yet configured");
                    } else {

                        // The listener is cleared first, so lifecycle tasks still queued find no
                        // listener and skip their work.
                        ActivityLifecycleTracker.getInstance().clearListener();

                        // If a session's release reports back through shutdownListener on this
                        // thread, the lock is re-entered and the removal does not disturb this
                        // loop, because the list is copy-on-write.
                        for (AnalyticsBase session : (List<AnalyticsBase>) getSessions()) {
                            session.release();
                        }

                        try {
                            analytics.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        settings.cleanUp();
                        if (initParams != null) {
                            initParams.clear();
                        }
                        initParams = null;
                        analytics = null;
                        getSessions().clear();
                        setSessions(null);
                        setShutdownListener(null);
                        try {
                            // shutdown lets already queued tasks still run. Nulling the field
                            // means the next submitTask builds a new executor instead of dropping
                            // the task.
                            getExecutor().shutdown();
                            setExecutor(null);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public static void reportAppEvent(String eventName, Map param) {
        submitTask(new Runnable() {
            @Override
            public void run() {
                synchronized (getLock()) {
                    if (analytics == null || !analytics.isInitialized()) {
                        Log.e(getTag(), "reportAppEvent() : ConvivaVideoAnalytics not yet configured");
                    } else {
                        try {
                            // Failures from the client are swallowed, so callers get no signal
                            // that an event was lost.
                            analytics.reportAppEvent(-2, eventName, param);
                        } catch (AnalyticsException ignored) {}
                    }
                }
            }
        });
    }

    public static void reportAppBackgrounded() {
        reportAppEvent("App.Backgrounded", null);
    }

    public static void reportAppForegrounded() {
        reportAppEvent("App.Foregrounded", null);
    }

    /**
     * Counts started minus stopped activities and posts a foreground callback on the 0-to-1 change
     * and a background callback on the 1-to-0 change, both onto the SDK executor.
     */
    public final static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        public static ActivityLifecycleTracker instance;
        public ForegroundListener listener;
        /**
         * Changed only from the lifecycle callbacks, which Android delivers on the main thread.
         */
        public int activeCount = 0;

        public static synchronized ActivityLifecycleTracker getInstance() {
            if (instance == null) {
                instance = new ActivityLifecycleTracker();
            }
            return instance;
        }

        /**
         * Registers only when the given context is itself an Application; any other context is
         * ignored without an error.
         */
        public void register(Context context) {
            try {
                if (context instanceof Application) {
                    ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void clearListener() {
            listener = null;
        }

        public void setListener(ForegroundListener listener) {
            this.listener = listener;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activeCount++;
            // Example: A starts (1, foreground posted), B starts (2), A stops (1), B stops (0,
            // background posted).
            if (activeCount == 1) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the task runs on the executor, so one cleared
                        // in the meantime is skipped.
                        if (listener != null) {
                            listener.onForeground();
                        }
                    }
                });
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activeCount--;
            if (activeCount == 0) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBackground();
                        }
                    }
                });
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        public interface ForegroundListener {
            void onForeground();

            void onBackground();
        }
    }

    /**
     * Queues the task and creates the executor and the release listener on first use. Exceptions
     * from creating or submitting are printed, not thrown.
     */
    public static void submitTask(Runnable task) {
        try {
            // A non-null executor that is already shut down fails this test, and the task is
            // dropped silently.
            if (executor == null || !executor.isShutdown()) {
                // Double-checked under the class lock, so concurrent first calls create only one
                // executor.
                synchronized (AnalyticsSdk.class) {
                    if (executor == null) {
                        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(("ConvivaAnalytics")));
                    }
                }

                if (shutdownListener == null) {
                    shutdownListener = new AnalyticsBase.ReleaseListener() {
                        @Override
                        public void onReleased(AnalyticsBase instance) {
                            synchronized (getLock()) {
                                if (analytics == null || !analytics.isInitialized()) {
                                    Log.e(getTag(), "release() : ConvivaVideoAnalytics not yet configured");
                                } else {
                                    getSessions().remove(instance);
                                }
                            }
                        }
                    };
                }
                if (executor != null && !executor.isShutdown()) {
                    executor.submit(task);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
