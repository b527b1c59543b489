/*
 * Copies media3 TrackSelectionParameters into a MediaXTrackSelectionParameters, property for
 * property under the same names.
 */
package com.jalvivik.nve.player.json

import androidx.media3.common.TrackSelectionParameters

/**
 * Numeric limits and role-flag bitmasks pass through unchanged, so media3's unbounded defaults,
 * such as Int.MAX_VALUE for the maxima, arrive as they are. The preferred MIME type and language
 * lists are handed over with no conversion here. Only disabledTrackTypes, a set of track type
 * ints, becomes a list, whose order follows the set's iteration order.
 */
fun TrackSelectionParameters.into(): MediaXTrackSelectionParameters {
    return MediaXTrackSelectionParameters(
        maxVideoWidth = maxVideoWidth,
        maxVideoHeight = maxVideoHeight,
        maxVideoFrameRate = maxVideoFrameRate,
        maxVideoBitrate = maxVideoBitrate,
        minVideoWidth = minVideoWidth,
        minVideoHeight = minVideoHeight,
        minVideoFrameRate = minVideoFrameRate,
        minVideoBitrate = minVideoBitrate,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        viewportOrientationMayChange = viewportOrientationMayChange,
        preferredVideoMimeTypes = preferredVideoMimeTypes,
        preferredVideoRoleFlags = preferredVideoRoleFlags,
        preferredAudioLanguages = preferredAudioLanguages,
        preferredAudioRoleFlags = preferredAudioRoleFlags,
        maxAudioChannelCount = maxAudioChannelCount,
        maxAudioBitrate = maxAudioBitrate,
        preferredAudioMimeTypes = preferredAudioMimeTypes,
        preferredTextLanguages = preferredTextLanguages,
        preferredTextRoleFlags = preferredTextRoleFlags,
        ignoredTextSelectionFlags = ignoredTextSelectionFlags,
        selectUndeterminedTextLanguage = selectUndeterminedTextLanguage,
        forceLowestBitrate = forceLowestBitrate,
        forceHighestSupportedBitrate = forceHighestSupportedBitrate,
        disabledTrackTypes = disabledTrackTypes.toList(),
    )
}
