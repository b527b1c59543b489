/*
 * Groups a download's optional bitrate, video height, video width and VideoQuality, and each field
 * may be absent.
 */
package com.jalnovo.sdk.media.offline.client_signals

import androidx.annotation.Keep
import com.jalnovo.sdk.media.offline.VideoQuality
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DownloadQualitySetting(
        val bitrate: Int?,
        val videoHeight: Int?,
        val videoWidth: Int?,
        val videoQuality: VideoQuality?
)
