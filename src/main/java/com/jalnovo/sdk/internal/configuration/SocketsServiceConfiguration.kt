package com.jalnovo.sdk.internal.configuration

/**
 * The socket service of the remote configuration: its client (regional and paired-connection
 * endpoints) and whether sockets are turned off.
 */
data class SocketsServiceConfiguration(
    override val client: SocketClientConfiguration = SocketClientConfiguration(),
    override val extras: NullServiceExtras = NullServiceExtras(),
    val disabled: Boolean = false
) : ServiceConfiguration
