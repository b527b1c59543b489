package unnamed

/**
 * What the consent manager holds: the current sync policy, whether dispatching is allowed (carried
 * to each new policy) and the consent id the events are tagged with.
 */
class ConsentStore(private var policy: ConsentPolicy) {
    @Volatile
    private var consentId = ""

    fun currentPolicy(): ConsentPolicy = policy

    fun setPolicy(policy: ConsentPolicy) {
        policy.takeState(this.policy)
        this.policy = policy
    }

    /** Flushes the stored events; the callback runs once they are sent. */
    fun applyOption(callback: VisionAnalytics.Callback2?) {
        policy.flush(callback?.let { EventSyncStrategy.Callback2 { it.onCallback() } })
    }

    fun clear() {
        policy.flush(null)
    }

    fun getConsentId(): String = consentId

    fun setConsentId(id: String) {
        consentId = id
    }

    /** Allows or stops dispatching; once allowed, the events held are sent. */
    fun setConsented(value: Boolean) {
        policy.setConsented(value)
    }

    fun saveConsent(value: Boolean) {
        policy.saveConsent(value)
    }
}
