/*
 * Tracks whether the app is started, in the foreground, in the background or ended, using activity
 * callbacks, memory-trim callbacks and the screen-off broadcast, and reports each change as a
 * session event to VisionAnalytics. Activity resume leads to onAppForeground, which starts the
 * session when needed and registers the screen-off receiver. A screen-off broadcast or a UI_HIDDEN
 * trim leads to onAppBackground, which unregisters that receiver. onActivityDestroyed can call
 * onAppEnd, which stops the session timer and the network monitor. One instance is kept in the
 * companion, and setLateInit must be called before that instance is created for the constructor to
 * see it.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import com.evtetec.data.analytics.util.VisionUtils

class VisionAppLifecycle
    private constructor() :
    BroadcastReceiver(),
    Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {
    var isStarted = false
    var inBackground: Boolean = true
    var screenOffRegistered = false
    // Refreshed from PowerManager on resume and before registering the receiver, and set false on
    // screen off; onAppForeground only moves to the foreground while it is true.
    var screenInteractive: Boolean = true
    // Set by a trim at UI_HIDDEN or above and never cleared in this class; while set, it stops
    // onActivityResumed from calling setLifecycleEnabled(false).
    var memoryTrimmed: Boolean = false
    // Set by any portrait or landscape configuration; onAppEnd skips ending once while it is set
    // and clears it, and onAppBackground also clears it.
    private var orientationChanged = false
    // Set only by onAppEnd, so onAppStart re-enables analytics and starts a tracker session only
    // after a real end.
    private var hasEnded: Boolean = false
    private var pausedActivity: Activity? = null
    private var createdActivity: Activity? = null
    private var broadcastMonitor: NetworkConnectivityCallback? = null

    init {
        // Under late init no start or foreground events are logged; the app is only marked as
        // started and in the foreground.
        if (!sLateInit) {
            try {
                onAppForeground()
            } catch (e: java.lang.Exception) {
                VisionUtils.logError(
                    "error log appStart: ${e.message}",
                )
            }
        } else {
            markAlreadyRunning()
        }
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The inBackground check means a screen off while already in the background logs nothing.
        if (intent.action == Intent.ACTION_SCREEN_OFF && !inBackground) {
            try {
                screenInteractive = false
                onAppBackground()
            } catch (e: java.lang.Exception) {
                VisionUtils.logDebug(
                    "error log appBackground: ${e.message}",
                )
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any portrait or landscape value sets the flag, even if the orientation did not change;
        // other values leave it as it is.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE,
            Configuration.ORIENTATION_PORTRAIT,
            ->
                orientationChanged = true
        }
    }

    override fun onLowMemory() {}

    override fun onTrimMemory(level: Int) {
        // TRIM_MEMORY_UI_HIDDEN and higher levels mean the UI is not visible, so they are handled
        // as going to the background.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            try {
                memoryTrimmed = true
                onAppBackground()
            } catch (e: java.lang.Exception) {
                VisionUtils.logError(
                    "error log appBackground: ${e.message}",
                )
            }
        }
    }

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {
        createdActivity = activity
        // A newly created activity cancels any pending pause, so destroying the old activity
        // afterwards cannot end the app.
        pausedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            if (!isProcessForeground()) {
                // Example: A is paused and then destroyed with no newer activity, so the app ends;
                // if B was created after A paused, createdActivity is B and pausedActivity is
                // null, so nothing ends.
                if ((createdActivity == null || createdActivity == activity) && pausedActivity == activity) {
                    onAppEnd()
                }
            }
        } catch (e: java.lang.Exception) {
            VisionUtils.logError("Error onActivityDestroyed: ${e.message}")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        pausedActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            screenInteractive = isScreenInteractive()
            // the paused activity resumed with the screen on while still marked as background
            if (!memoryTrimmed &&
                screenInteractive &&
                screenOffRegistered &&
                pausedActivity == activity &&
                inBackground
            ) {
                // Runs before onAppForeground, so the foreground event below is still logged.
                VisionAnalytics.getInstance().setLifecycleEnabled(false)
            }
            onAppForeground()
            // Cleared so that destroying this activity without a new pause does not end the app.
            pausedActivity = null
            createdActivity = activity
        } catch (e: java.lang.Exception) {
            VisionUtils.logError(
                "error log appForeground: ${e.message}",
            )
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle,
    ) {}

    fun isProcessForeground(): Boolean {
        val activityManager = AppGlobals.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topProcess =
            activityManager.runningAppProcesses[0]
        // Reads only the first running process; importance values below PERCEPTIBLE (foreground or
        // visible) count as in the foreground.
        return topProcess.processName == AppGlobals.getContext().packageName && topProcess.importance < ActivityManager.RunningAppProcessInfo.IMPORTANCE_PERCEPTIBLE
    }

    fun onAppEnd() {
        // Ending happens only from the background and with no pending rotation; the rotation flag
        // is consumed here so the next destroy can end the app.
        if (orientationChanged || !inBackground) {
            orientationChanged = false
            return
        }
        val rvController = AppGlobals.getSessionTracker().getTimer()
        // The tracker may have no timer, in which case this step is skipped.
        rvController?.stopTimer()
        unregisterScreenOffReceiver()
        isStarted = false
        Log.i(
            TAG,
            "VISION APP DURATION (ms): ${VisionAnalytics.getInstance().getSessionDuration()}",
        )
        VisionUtils.logDebug("app END by VisionAppLifecycle")
        stopBroadcastMonitor()
        VisionAnalytics.getInstance().setEnabled(false)
        VisionAnalytics.getInstance().logSessionEvent("system_end")
        hasEnded = true
    }

    private fun onAppStart() {
        // The isStarted guard keeps repeated foregrounds from logging system_start more than once.
        if (!isStarted) {
            isStarted = true
            VisionUtils.logDebug("app START by VisionAppLifecycle")
            VisionAnalytics.getInstance().resetSessionStart()
            // On the first start hasEnded is false, so only the session reset and the start event
            // run.
            if (hasEnded) {
                VisionAnalytics.getInstance().setEnabled(true)
                AppGlobals.getSessionTracker().startSession()
                hasEnded = false
            }
            VisionAnalytics.getInstance().logSessionEvent("system_start")
            startBroadcastMonitor()
        }
    }

    private fun onAppBackground() {
        if (!inBackground) {
            VisionUtils.logDebug("app BACKGROUND by VisionAppLifecycle")
            // system_background is logged only while a paused activity exists and is not
            // finishing.
            if (pausedActivity != null && !pausedActivity!!.isFinishing) {
                VisionAnalytics.getInstance().logSessionEvent(
                    "system_background",
                )
            }
            unregisterScreenOffReceiver()
        }
        // Runs even when already in the background, so every call also drops a pending rotation
        // and onAppEnd is not skipped.
        inBackground = true
        orientationChanged = false
    }

    private fun onAppForeground() {
        if (!isStarted) {
            onAppStart()
        }
        // Both must hold: a resume while the screen is off leaves the app in the background.
        if (inBackground &&
            screenInteractive
        ) {
            VisionUtils.logDebug("app FOREGROUND by VisionAppLifecycle")
            VisionAnalytics.getInstance().logSessionEvent("system_foreground")
            inBackground = false
            registerScreenOffReceiver()
        }
    }

    /**
     * Registered again while the app runs: it counts as started and in the foreground, and hears
     * the screen go off again.
     */
    fun restart() {
        markAlreadyRunning()
        registerScreenOffReceiver()
    }

    fun releaseScreenReceiver() {
        unregisterScreenOffReceiver()
    }

    fun isScreenInteractive(): Boolean {
        val powerManager =
            AppGlobals.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isInteractive
    }

    fun isMemoryTrimmed(): Boolean = memoryTrimmed

    fun startBroadcastMonitor() {
        // Each call builds a new NetworkConnectivityCallback and replaces the stored reference.
        broadcastMonitor = NetworkConnectivityCallback(AppGlobals.getContext())
        broadcastMonitor?.registerCallback()
    }

    fun stopBroadcastMonitor() {
        broadcastMonitor?.unregisterCallback()
        VisionUtils.logDebug("BROADCAST GONE")
    }

    private fun registerScreenOffReceiver() {
        screenInteractive = isScreenInteractive()
        val isInteractive: Boolean = screenInteractive
        if (!screenOffRegistered) {
            try {
                // If the screen is already off, no receiver is registered and the app goes
                // straight to the background.
                if (isInteractive) {
                    val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
                    AppGlobals.getContext().registerReceiver(this, filter)
                    screenOffRegistered = true
                } else {
                    onAppBackground()
                }
            } catch (e: java.lang.Exception) {
                VisionUtils.logDebug("register screen off: ${e.message}")
            }
        }
    }

    private fun unregisterScreenOffReceiver() {
        if (screenOffRegistered) {
            try {
                AppGlobals.getContext().unregisterReceiver(this)
            } catch (e: java.lang.Exception) {
                VisionUtils.logDebug("unregister screen off: ${e.message}")
            }
        }
        // Cleared even if unregistering threw, so the next register call tries again.
        screenOffRegistered = false
    }

    /**
     * Used on late initialisation: treats the app as already started and in the foreground.
     */
    private fun markAlreadyRunning() {
        isStarted = true
        inBackground = false
    }

    companion object {
        private var sInstance: VisionAppLifecycle? = null
        /**
         * Read only by the constructor; changing it after the instance exists has no effect on
         * that instance.
         */
        private var sLateInit = false
        private const val TAG = "VisionAppLifecycleCallbacks"

        fun getOrCreateInstance(): VisionAppLifecycle {
            // Created on the first call and returned on every later call.
            if (sInstance == null) {
                sInstance =
                    VisionAppLifecycle()
            }
            return sInstance!!
        }

        fun isLateInit(): Boolean = sLateInit

        fun setLateInit(lateInit: Boolean) {
            sLateInit = lateInit
        }
    }
}
