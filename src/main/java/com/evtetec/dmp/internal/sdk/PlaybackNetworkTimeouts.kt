package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.NetworkConfig
import com.evtetec.dmp.internal.pcs.PcsNetwork

/**
 * Effective HTTP timeouts for playback. When a [NetworkConfig] is given its values are used;
 * otherwise the [PcsNetwork] values apply, with defaults for any that are missing.
 */
data class PlaybackNetworkTimeouts(
    val connectTimeoutMs: Long,
    val readTimeoutMs: Long,
    val writeTimeoutMs: Long,
    val completionTimeoutMs: Long,
) {
    companion object {
        const val DEFAULT_PCS_TIMEOUT_MS: Long = 10_000L

        /**
         * Example: with no client config and a PCS connect of 5_000 as its only value, this gives
         * connect 5_000, read 15_000, write 10_000 and completion 0.
         */
        fun resolve(
            clientConfig: NetworkConfig?,
            pcsNetwork: PcsNetwork,
            defaultConnectReadMs: Long = 15_000L,
        ): PlaybackNetworkTimeouts {
            // Each field falls back on its own: a null client value defers to the PCS value, then
            // to the default, so the two sources can mix.
            val connect = clientConfig?.connectTimeoutMs ?: pcsNetwork.connectTimeoutMs ?: defaultConnectReadMs
            val read = clientConfig?.readTimeoutMs ?: pcsNetwork.readTimeoutMs ?: defaultConnectReadMs
            val write = clientConfig?.writeTimeoutMs ?: pcsNetwork.writeTimeoutMs ?: DEFAULT_WRITE_TIMEOUT_MS
            val completion = clientConfig?.completionTimeoutMs ?: pcsNetwork.completionTimeoutMs ?: DEFAULT_COMPLETION_TIMEOUT_MS
            return PlaybackNetworkTimeouts(
                connectTimeoutMs = connect,
                readTimeoutMs = read,
                writeTimeoutMs = write,
                completionTimeoutMs = completion,
            )
        }

        /** Used when neither the client config nor the PCS network sets a write timeout. */
        private const val DEFAULT_WRITE_TIMEOUT_MS = DEFAULT_PCS_TIMEOUT_MS
        private const val DEFAULT_COMPLETION_TIMEOUT_MS = 0L
    }
}
