package com.jalnovo.sdk.internal.configuration

/**
 * The socket service of the remote configuration: its client (regional and paired-connection
 * endpoints), its extras and whether sockets are turned off.
 */
data class SocketsServiceConfiguration(
    override val client: SocketClientConfiguration = SocketClientConfiguration(),
    override val extras: SocketsServiceExtras = SocketsServiceExtras(),
    val disabled: Boolean = false
) : ServiceConfiguration

/**
 * How many received message ids the socket client remembers to drop repeats, and how it retries
 * authentication.
 */
data class SocketsServiceExtras(
    val messageDeduplicationStoreSize: Int = 100,
    val retryPolicy: RetryPolicy = RetryPolicy()
) : ServiceExtras
