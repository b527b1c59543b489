package unnamed

/**
 * The policy while the user has not opted in: events stay in the offline store and nothing is
 * sent; a flush's callback still runs.
 */
class UnconsentedPolicy : ConsentPolicy() {
    override fun flush(callback: EventSyncStrategy.Callback2?) {
        callback?.onComplete()
    }

    override fun cancelScheduled() {}

    override fun onConsentChanged(force: Boolean) {}
}
