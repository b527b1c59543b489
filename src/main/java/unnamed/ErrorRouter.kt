package unnamed

import io.reactivex.Single

/**
 * The in-house analytics behind the app's receiver ([VisionEventForwarder]): the tracker starts
 * with the identity [config] once it is known, and the calls made before wait for it. A failed
 * start or call goes to [onError].
 */
class ErrorRouter(config: Single<*>, onError: (Throwable) -> Unit) {
    private val tracker = AnalyticsTracker2()
    internal val queue = PendingActionQueue(
        config.doOnSuccess { tracker.sendPlayerEvent(it as IdentityConfig2) }.ignoreElement(),
        onError,
    )

    fun logEvent(name: String, attributes: Map<*, *>) {
        queue.submit { tracker.trackEvent(name, attributes) }
    }

    fun recordEvent(event: PlaybackEvent) {
        queue.submit { tracker.onPlaybackEvent(event) }
    }

    fun recordUserProperty(property: RecordProperty) {
        queue.submit { tracker.sendViewEvent(property) }
    }

    fun setUserFlag(swid: String, isKidsProfile: Boolean) {
        queue.submit { tracker.trackSwid(swid, isKidsProfile) }
    }

    fun recordException(consentStatus: ConsentStatus) {
        queue.submit { tracker.setOptOut(consentStatus) }
    }
}
