package com.jalvivik.nve.player.json

import com.squareup.moshi.JsonClass

/**
 * The track selection the native player takes: media3's TrackSelectionParameters, field by field
 * (see `TrackSelectionParameters.into()`), each key named as its property.
 */
@JsonClass(generateAdapter = true)
data class MediaXTrackSelectionParameters(
    val maxVideoWidth: Int,
    val maxVideoHeight: Int,
    val maxVideoFrameRate: Int,
    val maxVideoBitrate: Int,
    val minVideoWidth: Int,
    val minVideoHeight: Int,
    val minVideoFrameRate: Int,
    val minVideoBitrate: Int,
    val viewportWidth: Int,
    val viewportHeight: Int,
    val viewportOrientationMayChange: Boolean,
    val preferredVideoMimeTypes: List<String>,
    val preferredVideoRoleFlags: Int,
    val preferredAudioLanguages: List<String>,
    val preferredAudioRoleFlags: Int,
    val maxAudioChannelCount: Int,
    val maxAudioBitrate: Int,
    val preferredAudioMimeTypes: List<String>,
    val preferredTextLanguages: List<String>,
    val preferredTextRoleFlags: Int,
    val ignoredTextSelectionFlags: Int,
    val selectUndeterminedTextLanguage: Boolean,
    val forceLowestBitrate: Boolean,
    val forceHighestSupportedBitrate: Boolean,
    val disabledTrackTypes: List<Int>,
)
