/*
 * Airing record with a required id, one VersionedId alid and a list of VersionedId avails.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsAiring(
    val airingId: String,
    val alid: VersionedId,
    val avails: List<VersionedId>
)
