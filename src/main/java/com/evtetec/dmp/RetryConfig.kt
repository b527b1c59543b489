package com.evtetec.dmp

/**
 * Limits and delays of the player's automatic recovery. A limit of zero turns that recovery off.
 */
public data class RetryConfig(
    val hdcpFailureRetryLimit: Int = 3,
    val startupPlaybackErrorRetryLimit: Int = 3,
    val startupPlaybackErrorRetryDelayMs: Long = 1_000,
    val playbackErrorRetryLimit: Int = 3,
    val playbackErrorRetryLimitRetryDelayMs: Long = 1_000,
    val clearRetryCountersAfterPlaybackDurationSeconds: Int = 30,
)
