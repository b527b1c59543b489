package com.evtetec.dmp.internal.programboundary

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 *  @param rightsCheckTimeWindowSecs Time window for program boundary rights checks, in seconds.
 *  Default 7 minutes.
 *
 *  @param shortRightsCheckDelaySecs Short delay for rights checks, in seconds. Default 1 minute.
 *
 *  @param retryDelaySecs Delay before a retry, in seconds. Default 1 minute.
 *
 *  @param maxRetryCount Maximum number of retries. Default 3.
 *
 *  @param minRetryCount Minimum number of retries. Default 1.
 *
 *  @param authTimeoutMillis Authorization timeout, in milliseconds. Default 10 seconds.
 */
data class ProgramBoundaryConfig(
    val rightsCheckTimeWindowSecs: Long = 7L.minutes.inWholeSeconds,
    val shortRightsCheckDelaySecs: Long = 1L.minutes.inWholeSeconds,
    val retryDelaySecs: Long = 1L.minutes.inWholeSeconds,
    val maxRetryCount: Int = 3,
    val minRetryCount: Int = 1,
    val authTimeoutMillis: Long = 10.seconds.inWholeMilliseconds,
)
