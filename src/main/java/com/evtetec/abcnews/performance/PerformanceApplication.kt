/*
 * Reports app startup milestones to an optional Courier. onCreate, which acts only when the
 * process is in the foreground, opens a window that lasts two main-looper passes. It then
 * registers lifecycle callbacks that share three BooleanRef flags with that window. Activities
 * created inside the window send MyActivityCreated if a start time was recorded. The first
 * BootstrapActivity, and the HomeActivity that follows it, are tracked to their first draw and
 * send BootstrapInitialDisplay and HomeInitialDisplay. A restored state or an unexpected activity
 * unregisters the callbacks and sends NoOpEvent.
 */
package com.evtetec.abcnews.performance

import android.app.ActivityManager
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import kotlin.jvm.internal.Ref.BooleanRef
import unnamed.AppPerformanceDependency
import unnamed.BootstrapInitialDisplay
import unnamed.Courier
import unnamed.HomeInitialDisplay
import unnamed.MyActivityCreated
import unnamed.NoOpEvent
import unnamed.doOnDecorViewReady
import unnamed.doOnFirstDraw

/**
 * Application that emits performance related events.
 */
abstract class PerformanceApplication : Application() {

    /**
     * This stays null until setEventSink runs, and every send goes through ?., so events sent
     * before then are dropped.
     */
    var eventSink: Courier? = null

    fun setEventSink(dependency: AppPerformanceDependency) {
        eventSink = dependency.courier()
    }

    /**
     * Any importance other than IMPORTANCE_FOREGROUND counts as background.
     */
    protected fun isAppForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    override fun onCreate() {
        super.onCreate()

        // Startup is only tracked when the process runs in the foreground.
        if (!isAppForeground()) return
        // BooleanRef lets the posted lambda and the callbacks share one mutable flag.
        val shouldStartTracking = BooleanRef()
        shouldStartTracking.element = true
        // The inner runnable is queued from inside the outer one, so the flag clears only after
        // every message queued before that point has run.
        Handler(Looper.getMainLooper()).post {
            // The startup time is only reported until the main looper has gone round twice.
            Handler(Looper.getMainLooper()).post {
                shouldStartTracking.element = false
            }
        }

        // Both flags start false. onWindowReady sets each one the first time its activity type
        // draws, and onActivityCreated reads them to choose the stage.
        val hasDrawnBootstrapActivity = BooleanRef()
        val hasDrawnHomeActivity = BooleanRef()
        registerActivityLifecycleCallbacks(
            StartupLifecycleCallbacks(
                shouldStartTracking,
                hasDrawnBootstrapActivity,
                hasDrawnHomeActivity,
                this,
            ),
        )
    }

    /**
     * Holds no progress of its own, so the order of activity creations and first draws, recorded
     * in the shared flags, decides what gets reported.
     */
    class StartupLifecycleCallbacks(
        private val shouldStartTracking: BooleanRef,
        private val hasDrawnBootstrapActivity: BooleanRef,
        private val hasDrawnHomeActivity: BooleanRef,
        private val app: PerformanceApplication,
    ) : ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // A saved state means the activity was recreated, so tracking stops.
            if (savedInstanceState != null) {
                unregisterCallbacks(app, this)
                return
            }
            // This runs for every activity created inside the window, and it runs before the type
            // check below.
            if (shouldStartTracking.element) {
                val startupTime = StartupTimestamper.startupTime
                // A value of 0 means StartupTimestamper never recorded a time.
                if (startupTime > 0) {
                    app.eventSink?.send(MyActivityCreated(startupTime))
                }
            }

            // Traced cases: with no bootstrap drawn yet, any activity that is not a
            // BootstrapActivity stops tracking, including a HomeActivity. After the bootstrap has
            // drawn, any activity other than a HomeActivity stops tracking. Once both have drawn,
            // every later activity stops tracking. A second BootstrapActivity created before the
            // first one draws still passes.
            if (!hasDrawnBootstrapActivity.element && activity !is BootstrapActivity ||
                hasDrawnBootstrapActivity.element && activity !is HomeActivity ||
                hasDrawnBootstrapActivity.element && hasDrawnHomeActivity.element
            ) {
                // Only the first bootstrap activity and the home activity after it are tracked.
                unregisterCallbacks(app, this)
                return
            }

            val window = activity.window
            // Draw tracking attaches in two stages: first when the decor view is ready, then on
            // that view's first draw.
            window.doOnDecorViewReady { awaitFirstDraw(window, activity, hasDrawnBootstrapActivity, hasDrawnHomeActivity, app) }
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        companion object {

            private fun awaitFirstDraw(
                window: Window,
                activity: Activity,
                hasDrawnBootstrapActivity: BooleanRef,
                hasDrawnHomeActivity: BooleanRef,
                app: PerformanceApplication,
            ) {
                window.decorView.doOnFirstDraw { onWindowReady(activity,hasDrawnBootstrapActivity,hasDrawnHomeActivity, app) }
            }

            /**
             * The flag guard makes each activity type report at most once. Setting the bootstrap
             * flag is also what moves onActivityCreated on to expecting HomeActivity.
             */
            private fun onWindowReady(activity: Activity, hasDrawnBootstrapActivity: BooleanRef,hasDrawnHomeActivity: BooleanRef, app: PerformanceApplication) {
                val bootstrapRender = activity is BootstrapActivity
                val homeRender = activity is HomeActivity
                if (bootstrapRender && hasDrawnBootstrapActivity.element || homeRender && hasDrawnHomeActivity.element) return
                if (bootstrapRender) hasDrawnBootstrapActivity.element = true
                if (homeRender) hasDrawnHomeActivity.element = true
                // postAtFrontOfQueue runs the send ahead of messages already waiting on the
                // looper.
                Handler(Looper.getMainLooper()).postAtFrontOfQueue {
                    emitActivityEvent(activity, app)
                }
            }

            /**
             * Handlers already attached for a draw still fire after this, so a display event can
             * arrive after NoOpEvent.
             */
            private fun unregisterCallbacks(app: PerformanceApplication, callbacks: ActivityLifecycleCallbacks) {
                app.unregisterActivityLifecycleCallbacks(callbacks)
                app.eventSink?.send(NoOpEvent)
            }

            /**
             * An activity of neither type sends nothing.
             */
            private fun emitActivityEvent(activity: Activity, app: PerformanceApplication) {
                val bootstrapRender = activity is BootstrapActivity
                val homeRender = activity is HomeActivity
                if (bootstrapRender) {
                    app.eventSink?.send(BootstrapInitialDisplay())
                }
                if (homeRender) {
                    app.eventSink?.send(HomeInitialDisplay())
                }
            }
        }
    }
}
