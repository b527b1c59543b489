/*
 * Logs each lifecycle callback of one owner, the process-wide owner by default, through the
 * analytics logger. onResult keeps the received sink and registers this observer, and onComplete
 * unregisters it. onError does nothing. While registered, a stop of the watched owner posts a
 * release command to the sink.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Observe lifecycle callbacks on ProcessLifecycleOwner
 */
class LifecycleLogObserver(
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get(),
    private val logger: AnalyticsLogger2,
) : DefaultLifecycleObserver, LoadListener {
    /**
     * Stays null until onResult runs, so no command is posted before then.
     */
    private var listener: EventSink4? = null

    private fun log(message: String) {
        logger.log(this, LogCategory2.GENERAL, message)
    }

    override fun onError(error: PlayerEvent2) {}

    override fun onComplete() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onResult(event: EventSink4) {
        listener = event
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        log("onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        log("onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        log("onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        log("onResume")
    }

    override fun onStart(owner: LifecycleOwner) {
        log("onStart")
    }

    override fun onStop(owner: LifecycleOwner) {
        log("onStop")

        // Only the watched owner's stop posts the release. With the default process owner, a stop
        // means the whole app moved to the background.
        if (owner == lifecycleOwner) {
            listener?.postEvent(PlayerCommand.AppBackgroundRelease)
        }
    }
}
