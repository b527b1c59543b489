/*
 * Keeps the store's consent policy in step with the privacy opt-in setting: a consent-event sync
 * strategy when enabled, an unconsented policy otherwise. Each consent change and option apply
 * runs on an IO coroutine and first calls syncConsent, which swaps the policy under a shared mutex
 * before the store is used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicLong

class ConsentManager(
    private val store: ConsentStore = ConsentStore(create(AppGlobals.getConfiguration().getPrivacySettings().isPrivacyEnabled()))
) {

    /**
     * Starts from the same setting the default store's policy was built from, so the first sync
     * swaps nothing unless the setting changed.
     */
    private var consented = AppGlobals.getConfiguration().getPrivacySettings().isPrivacyEnabled()
    private val scope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()
    private val consentSeq = AtomicLong()

    fun applyOption(callback: VisionAnalytics.Callback2?) {
        scope.launch {
            syncConsent()
            store.applyOption(callback)
        }
    }

    fun getStore(): ConsentStore = store

    fun getConsentId(): String = store.getConsentId()

    fun setConsentId(id: String) {
        store.setConsentId(id)
    }

    fun setConsented(value: Boolean) {
        updateConsent(value)
    }

    fun clear() {
        store.clear()
    }

    fun updateConsent(value: Boolean) {
        // Calls true then false get numbers 1 and 2, so the stale call 1 skips its write even if
        // its coroutine runs last.
        val seq = consentSeq.incrementAndGet()
        scope.launch {
            syncConsent()
            mutex.withLock {
                // Only the most recent call writes its value.
                if (seq == consentSeq.get()) {
                    store.setConsented(value)
                }
            }
        }
    }

    fun saveConsent(value: Boolean) {
        store.saveConsent(value)
    }

    // Re-reads the opt-in setting and swaps in a matching policy when it has changed.
    suspend fun syncConsent() {
        // Callers must not hold the mutex here, since a coroutine Mutex is not reentrant and would
        // suspend forever.
        mutex.lock()
        try {
            val current = AppGlobals.getConfiguration().getPrivacySettings().isPrivacyEnabled()
            if (consented != current) {
                store.currentPolicy().release()
                store.setPolicy(create(current))
                consented = current
            }
        } finally {
            mutex.unlock()
        }
    }

    companion object {
        fun create(value: Boolean): ConsentPolicy {
            return if (value) {
                LegacyEventSyncStrategy()
            } else {
                UnconsentedPolicy()
            }
        }
    }
}
