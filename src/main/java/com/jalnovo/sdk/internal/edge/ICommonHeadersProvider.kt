package com.jalnovo.sdk.internal.edge

/**
 * The headers every edge request carries (those the remote configuration names).
 */
interface ICommonHeadersProvider {
    suspend fun getCommonHeaders(): Map<String, String>
}
