/*
 * Holds the live-stream details of an interstitial as parsed from JSON and converts them to the
 * player's InterstitialLivePayload.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep
import unnamed.ContentType
import unnamed.InterstitialLivePayload
import unnamed.JsonClass
import unnamed.JsonName

@Keep
@JsonClass(generateAdapter = true)
data class MediaXInterstitialLivePayload(
    @JsonName(name = "interstitial_type") val interstitialType: MediaXLiveInterstitialType,
    @JsonName(name = "break_index") val breakIndex: Int,
    @JsonName(name = "content_type") val contentType: ContentType
) {
    /**
     * Only interstitialType goes through its own conversion; breakIndex and contentType pass
     * through unchanged.
     */
    fun into(): InterstitialLivePayload {
        return InterstitialLivePayload(
            interstitialType = interstitialType.into(),
            breakIndex = breakIndex,
            contentType = contentType
        )
    }
}
