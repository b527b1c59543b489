package com.jalnovo.sdk.internal.configuration

/**
 * The connection-pairing service of the remote configuration; its client maps regions to the
 * pairing socket endpoints.
 */
data class ConnectionPairingServiceConfiguration(
    override val client: SocketClientConfiguration = SocketClientConfiguration(),
    override val extras: NullServiceExtras = NullServiceExtras()
) : ServiceConfiguration
