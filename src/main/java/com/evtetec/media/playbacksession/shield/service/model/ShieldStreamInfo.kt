/*
 * Holds a stream's type and license URL, both nullable and defaulting to null, so either may be
 * missing.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass
import com.evtetec.dmp.PlaybackSession.StreamType

@JsonClass(generateAdapter = true)
data class ShieldStreamInfo(
    val streamType: StreamType? = null,
    val licenseAcquisitionUrl: String? = null,
)
