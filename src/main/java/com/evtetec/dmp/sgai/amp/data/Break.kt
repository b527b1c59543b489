/*
 * Holds a break's identity, content type and timing, and derives its duration and end position,
 * preferring the explicit end over the planned duration.
 */
package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.ext.isNotNullOrZero
import kotlin.math.max

data class Break(
    val id: String,
    val contentType: ContentType,
    val startPositionMs: Long,
    var endPositionMs: Long?,
    val plannedDurationMs: Long?,
    var seekableState: SeekableState?) {

    fun getDurationMs() = endPositionMs?.minus(startPositionMs) ?: plannedDurationMs

    fun resolvedEndPosition(): Long {
        return if (endPositionMs.isNotNullOrZero()) {
            endPositionMs!!
        } else {
            // Example: when the explicit-end branch is not taken, start -500 and planned 30000
            // give 30000, because max clamps the start to 0.
            plannedDurationMs?.plus(max(0, startPositionMs)) ?: max(0, startPositionMs)
        }
    }
}
