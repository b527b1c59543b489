/*
 * Request body pairing a playback id with its offline playback rights, both required.
 */
package com.jalnovo.sdk.internal.media.offline

import androidx.annotation.Keep

import unnamed.JsonModel

@JsonModel(generateAdapter = true)
@Keep
data class OfflineMediaLicenseCheckPayload(
        val playbackId: String,
        val playbackRights: OfflinePlaybackRights
)
