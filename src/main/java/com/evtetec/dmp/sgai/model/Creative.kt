/*
 * Models a creative read from JSON with every field optional, and derives a video and an
 * InteractiveAd from it. provideInteractiveAd calls provideVideo for the media ID, then yields
 * null unless id, dml with a non-null value, format and an accepted subclass are all present;
 * absent asset and tracking lists become empty lists.
 */
package com.evtetec.dmp.sgai.model

import com.evtetec.dmp.sgai.interactive.InteractiveAd
import com.evtetec.dmp.sgai.util.RawJsonString
import unnamed.Json
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class Creative(
    @Json(name = "id") val id: String? = null,
    @Json(name = "sub-class") val subClass: String? = null,
    @Json(name = "format") val format: String? = null,
    @Json(name = "dml") val dml: RawJsonString? = null,
    @Json(name = "assets") val assets: List<CreativeAsset>? = null,
    @Json(name = "video") val video: Video? = null,
    @Json(name = "videos") val videos: List<Video>? = null,
    @Json(name = "tracking-events") val trackings: List<Tracking>? = null,
) {

    /**
     * Provide a video if one exists and is of the correct subclass
     */
    fun provideVideo(): Video? =
        when {
            subClass?.equals(".InstreamDxcCreative", ignoreCase = true) == true -> video
            // Unlike the equality test above, this is a case-insensitive contains test, so any
            // subclass embedding the video marker reads the single video field; every other
            // subclass falls back to the first entry of videos, or null when that list is null or
            // empty.
            subClass?.contains(".VideoCreative", ignoreCase = true) == true -> video
            else -> videos?.firstOrNull()
        }

    /**
     * Provide an Interactive Ad if one exists and is of the correct subclass
     */
    fun provideInteractiveAd(): InteractiveAd? = id?.let { nonOptId ->

        val mediaId = provideVideo()?.mediaID

        val dmlContent = dml ?: return null
        val nonOptSubclass = when {
            // Only the two DXC subclasses, matched in any letter case, give an ad, and the stored
            // spelling of subClass is passed on unchanged.
            subClass?.equals(".InstreamDxcCreative", ignoreCase = true) == true -> subClass
            subClass?.equals(".OutstreamDxcCreative", ignoreCase = true) == true -> subClass
            else -> null
        } ?: return null

        InteractiveAd(
            creativeId = nonOptId,
            mediaId = mediaId,
            subClass = nonOptSubclass,
            format = format ?: return null,
            dml = dmlContent.value ?: return null,
            assets = assets ?: emptyList(),
            trackingEvents = trackings ?: emptyList()
        )
    }

}
