package com.jalnovo.sdk.internal.configuration

/**
 * The token service's settings: how automatic refreshes are retried, the share of a token's
 * lifetime after which it is refreshed, and the token types of the exchange subjects by name.
 */
data class TokenExtras(
    val autoRefreshRetryPolicy: RetryPolicy = RetryPolicy(),
    val refreshThreshold: Double = 0.9,
    val subjectTokenTypes: Map<String, String> = emptyMap()
) : ServiceExtras
