package unnamed

import okhttp3.WebSocket

/**
 * Sealed, so every when over this state must cover all five cases. Unsubscribed and Terminated are
 * the only states without connection details.
 */
sealed class SubscriptionState2 {
    data object Unsubscribed : SubscriptionState2()

    data class Subscribing(
        val connectionDetails: ConnectionDetails,
        /** How many times the subscription has been attempted so far */
        val retryCount: Int,
    ) : SubscriptionState2()

    data class WaitingToRetry(
        val connectionDetails: ConnectionDetails,
        /** How many times the subscription has been attempted unsuccessfully so far */
        val retryCount: Int,
    ) : SubscriptionState2()

    data class Subscribed(
        val connectionDetails: ConnectionDetails,
    ) : SubscriptionState2()

    data object Terminated : SubscriptionState2()

    data class ConnectionDetails(
        val webSocket: WebSocket,
        /** Id of the session this connection belongs to. */
        val sessionId: String,
    )
}
