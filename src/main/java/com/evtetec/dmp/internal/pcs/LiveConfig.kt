/*
 * Holds optional live-playback settings read from JSON: timeouts and lead times in milliseconds
 * plus two on/off flags, where any absent key leaves its field null.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LiveConfig(
    val beaconConnectionTimeoutMs: Long?,
    val beaconResponseTimeoutMs: Long?,
    val enabled: Boolean?,
    val enableLiveDAI: Boolean?,
    val gracePeriodMs: Long?,
    val gracePeriodDecisionLeadTimeMs: Long?,
    val podResolveConnectionTimeoutMs: Long?,
    val podResolveLeadTimeMs: Long?,
    val podResolveResponseTimeoutMs: Long?,
    val excessiveAdBufferingTimeoutMs: Long?
)
