package unnamed

/**
 * How the stored analytics events reach the collector: a flush now (the callback told once it is
 * done), the scheduled send cancelled, and a send tried once the state that allows it has changed.
 */
interface EventSyncStrategy {
    fun flush(callback: Callback2?)

    fun cancelScheduled()

    fun onConsentChanged(force: Boolean)

    fun interface Callback2 {
        fun onComplete()
    }
}
