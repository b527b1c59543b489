package unnamed

import io.reactivex.disposables.Disposable

/**
 * The fastcast connection's settings (written from `FastcastConnection`): the states stream's
 * [heartbeat], how long the server may take to acknowledge the connect message, the delay before
 * a lost connection opens again, and the heartbeat timeout (seconds) taken when the server's
 * acknowledgement gives none ([listenerConfig], which the socket listener's router reads).
 */
class FastcastConfig(
    private val heartbeat: Heartbeat,
    private val connectionTimeout: TimeSpan,
    private val retryPolicy: RetryPolicy,
    private val listenerConfig: Long,
) {
    fun heartbeat(): Heartbeat = heartbeat

    fun connectionTimeout(): TimeSpan = connectionTimeout

    fun retryPolicy(): RetryPolicy = retryPolicy

    fun listenerConfig(): Long = listenerConfig

    /** The states stream ends when it has been silent for [timeout], checked every [interval]. */
    data class Heartbeat(val timeout: TimeSpan, val interval: TimeSpan)
}

/** When a lost connection is tried again: [retry] runs after the delay this policy gives [cause]. */
fun interface RetryPolicy {
    fun delay(cause: WebSocketEvent, retry: () -> Unit): Disposable
}
