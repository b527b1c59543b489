package unnamed

import com.evtetec.data.analytics.util.VisionUtils

/**
 * The sync strategy the consent manager holds: it sends only while dispatching is allowed and a
 * network is there ([isReady]). A newly allowed state starts a send.
 */
abstract class ConsentPolicy : EventSyncStrategy {
    @Volatile
    private var consented = true

    @Volatile
    private var connected = true

    fun isReady(): Boolean = consented && connected

    fun isConsented(): Boolean = consented

    fun setConsented(value: Boolean) {
        val allowed = !consented && value
        saveConsent(value)
        if (allowed && connected) onConsentChanged(false)
    }

    /** Keeps the value without starting a send. */
    fun saveConsent(value: Boolean) {
        consented = value
    }

    /** A policy swapped in goes on from the one it replaces. */
    fun takeState(previous: ConsentPolicy) {
        consented = previous.consented
        connected = previous.connected
    }

    fun setConnected(value: Boolean) {
        val back = !connected && value
        connected = value
        if (back && consented) onConsentChanged(false)
    }

    /** Before a send: the offline store is open and its records loaded. */
    fun refreshState() {
        VisionDatabaseHelper.getInstance().initialize()
    }

    /** The user token the sender hashes into its auth header: none is given in this version. */
    fun getUserToken(): String? = null

    fun handleUnauthorized(source: String) {
        VisionUtils.logWarning("Unauthorized response from $source")
    }

    /** Swapped out: nothing stays scheduled. */
    open fun release() {
        cancelScheduled()
    }
}
