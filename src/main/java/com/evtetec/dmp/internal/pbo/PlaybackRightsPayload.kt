/*
 * JSON body sent for a rights check, where tveAuth may be absent or null when parsed.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackRightsAiring
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRightsPayload(
    val playbackId: String,
    val playbackRights: Tracking,
    val airing: PlaybackRightsAiring,
    val tveAuth: TveAuth?)
