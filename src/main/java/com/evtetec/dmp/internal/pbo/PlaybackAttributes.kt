/*
 * Holds playback traits: ad partner, DRM list, security, encryption, segment types, video ranges,
 * optional image aspect ratio and context, each with a default value.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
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
