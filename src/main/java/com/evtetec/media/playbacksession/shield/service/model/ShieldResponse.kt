/*
 * Holds the fields read from a Shield response, each nullable and defaulting to null, so any of
 * them may be absent from the JSON.
 */
package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShieldResponse(
    val stream: String? = null,
    val streamInfo: ShieldStreamInfo? = null,
    val hasPassThroughAds: Boolean? = null,
    val hasEspnId3Heartbeats: Boolean? = null,
    val hasNielsenWatermarks: Boolean? = null,
    val commercialReplacement: String? = null,
)
