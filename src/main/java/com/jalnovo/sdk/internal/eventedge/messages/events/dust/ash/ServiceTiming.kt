package com.jalnovo.sdk.internal.eventedge.messages.events.dust.ash

import unnamed.JsonClass

/**
 * Timings of a service request.
 *
 * @property requestStart When the request began
 * @property requestEnd When the request completed
 */
@JsonClass(generateAdapter = true)
public data class ServiceTiming(
    public val requestStart: Int,
    public val requestEnd: Int,
) {
    public val adjustedRequestStart: Int get() = if (requestStart < 0) 0 else requestStart
    /**
     * This tests requestStart, not requestEnd: (-5, 120) gives (0, 0), and (10, -3) gives (10,
     * -3).
     */
    public val adjustedRequestEnd: Int get() = if (requestStart < 0) 0 else requestEnd
}
