/*
 * Rights record whose tracking maps each MediaAnalyticsKey to a string-keyed map; only pccAiringId
 * may be null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRights(
    val availId: String,
    val pccAiringId: String?,
    val tracking: Map<MediaAnalyticsKey, Map<String, Any>>
)
