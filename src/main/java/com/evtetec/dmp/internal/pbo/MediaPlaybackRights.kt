/*
 * Holds the authorization details, context, external IDs, content type and optional airing and
 * seek range of one playback, read from JSON by the generated adapter.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaPlaybackRights(
    val authorizationType: AuthorizationType,
    val playbackRightsContext: String,
    val externalIds: LinearIds,
    val contentType: String,
    val airing: Airing?,
    val seekRange: SeekRange? = null,
)
