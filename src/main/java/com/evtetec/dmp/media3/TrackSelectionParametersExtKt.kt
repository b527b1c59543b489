/*
 * Extension functions that adjust a TrackSelectionParameters builder. One pair decides which
 * caption tracks are eligible by setting the ignored text selection flags. The other pair pins an
 * audio or text track group, looked up by label among the player's current tracks. Each function
 * returns the same builder so calls can be chained.
 */
@file:JvmName("TrackSelectionParametersExtKt")

package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.util.UnstableApi

/**
 * Configures the [TrackSelectionParameters.Builder] to select all caption tracks.
 */
@UnstableApi
fun TrackSelectionParameters.Builder.allCaptions(): TrackSelectionParameters.Builder =
    setIgnoredTextSelectionFlags(0)

/**
 * Configures the [TrackSelectionParameters.Builder] to select only caption tracks marked as forced.
 */
@UnstableApi
fun TrackSelectionParameters.Builder.forcedCaptionsOnly(): TrackSelectionParameters.Builder =
    setIgnoredTextSelectionFlags(C.SELECTION_FLAG_AUTOSELECT or C.SELECTION_FLAG_DEFAULT)

@UnstableApi
fun TrackSelectionParameters.Builder.setAudioTrackByLabel(player: Player, label: String?) = setTrackByLabel(
    player = player,
    trackType = C.TRACK_TYPE_AUDIO,
    label = label
)

@UnstableApi
fun TrackSelectionParameters.Builder.setTextTrackByLabel(player: Player, label: String?) = setTrackByLabel(
    player = player,
    trackType = C.TRACK_TYPE_TEXT,
    label = label
)

@UnstableApi
private fun TrackSelectionParameters.Builder.setTrackByLabel(
    player: Player,
    trackType: @C.TrackType Int,
    label: String?
): TrackSelectionParameters.Builder {
    // A null label leaves the builder unchanged, and so does a label that no supported group of
    // this type carries, because group is then null.
    if (label != null) {
        // Only the first format of each group is compared, and the first matching group wins when
        // several share a label.
        val group = player.currentTracks.groups.firstOrNull {
            it.type == trackType &&
                    it.isSupported &&
                    it.mediaTrackGroup.getFormat(0).label == label
        }
        group?.mediaTrackGroup?.let {
            // The override selects track 0 of the group and replaces any existing override for
            // this track type.
            setOverrideForType(TrackSelectionOverride(it, 0))
        }
    }

    return this
}
