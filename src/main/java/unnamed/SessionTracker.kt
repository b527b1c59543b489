package unnamed

/**
 * The session as the app's lifecycle drives it: a new session when the app starts again after it
 * ended; the session's timer, if one runs, stops when the app ends.
 */
class SessionTracker {
    // No file of this version starts one.
    private var timer: SessionTimer? = null

    fun getTimer(): SessionTimer? = timer

    fun startSession() {
        VisionAnalytics.getInstance().startSession(true)
    }

    fun interface SessionTimer {
        fun stopTimer()
    }
}
