/*
 * JSON-mapped selection data: attributes and tracking are required, while adTracking and
 * preferences may be null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(
    generateAdapter = true
)
data class PlaybackSelectionProperties(
    val attributes: PlaybackSelectionAttributes,
    val tracking: PlaybackSelectionTracking,
    val adTracking: PlaybackSelectionAdTracking?,
    val preferences: PlaybackSelectionPreferences?
)
