/*
 * Holds the playback attributes read from JSON; every parameter has a default, so absent keys fall
 * back to empty strings, empty lists, a blank PlaybackSecurity or null.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackAttributes(
    val adPartner: String = "",
    val drms: List<String> = emptyList(),
    val security: PlaybackSecurity = PlaybackSecurity(),
    val encryptionType: String = "",
    val audioSegmentTypes: List<String> = emptyList(),
    val videoSegmentTypes: List<String> = emptyList(),
    val videoRanges: List<String> = emptyList(),
    val imageAspectRatio: Double? = null,
    val experienceContext: String = ""
)
