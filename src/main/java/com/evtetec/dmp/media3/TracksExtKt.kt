/*
 * Builds a multi-line, human-readable dump of a Tracks object for logging. toPrettyString buckets
 * the groups by track type and prints each group's tracks with their selection state, support and
 * a format summary from toEventLoggerFormatString. When a MappedTrackInfo is passed,
 * findAdaptiveSupport looks up each group among the renderers' track groups to learn its adaptive
 * switching support, and getAdaptiveSupportString turns that into a label. Without mapping info,
 * or for single-track groups, the label is N/A.
 */
@file:JvmName("TracksExtKt")

package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.evtetec.dmp.media3.ads.debugLog

@UnstableApi
private fun Format.toEventLoggerFormatString(): String {
    val builder = StringBuilder()
    // Id, mime type, codecs and label are always printed, even when null. Each field below is left
    // out when it holds Format.NO_VALUE.
    builder.append("id=${id}, mimeType=$sampleMimeType, codecs=$codecs, label=$label")

    if (bitrate != Format.NO_VALUE) {
        builder.append(", bitrate=${bitrate}")
    }
    if (width != Format.NO_VALUE && height != Format.NO_VALUE) {
        builder.append(", res=${width}x${height}")
    }
    // frameRate is a Float, so the sentinel is converted before comparing.
    if (frameRate != Format.NO_VALUE.toFloat()) {
        builder.append(", fps=${frameRate}")
    }
    if (channelCount != Format.NO_VALUE) {
        builder.append(", channels=${channelCount}")
    }
    if (sampleRate != Format.NO_VALUE) {
        builder.append(", sample_rate=${sampleRate}")
    }
    language?.let { builder.append(", language=$it") }

    // The raw flag integer comes first, then a name for each set bit in the order FORCED,
    // AUTOSELECT, DEFAULT. For example, flags 5 print as SelectionFlag=5:AUTOSELECT:DEFAULT.
    builder.append(", SelectionFlag=${selectionFlags}")
    if (selectionFlags and C.SELECTION_FLAG_FORCED != 0) {
        builder.append(":FORCED")
    }
    if (selectionFlags and C.SELECTION_FLAG_AUTOSELECT != 0) {
        builder.append(":AUTOSELECT")
    }
    if (selectionFlags and C.SELECTION_FLAG_DEFAULT != 0) {
        builder.append(":DEFAULT")
    }

    return builder.toString()
}

private fun getAdaptiveSupportString(
    trackCount: Int,
    adaptiveSupport: @RendererCapabilities.AdaptiveSupport Int
): String {
    // Adaptation needs at least two tracks to switch between, so groups with fewer report N/A
    // whatever the support value.
    return if (trackCount < 2) {
        "N/A"
    } else {
        // Any value not matched below is printed as its number followed by a question mark, for
        // example 3?.
        when (adaptiveSupport) {
            ADAPTIVE_SUPPORT_UNAVAILABLE -> "N/A"
            RendererCapabilities.ADAPTIVE_SEAMLESS -> "YES"
            RendererCapabilities.ADAPTIVE_NOT_SEAMLESS -> "YES NOT SEAMLESS"
            RendererCapabilities.ADAPTIVE_NOT_SUPPORTED -> "NO"
            else -> adaptiveSupport.toString() + "?"
        }
    }
}

/**
 * Marks that no adaptive support could be looked up; it prints as N/A.
 */
private const val ADAPTIVE_SUPPORT_UNAVAILABLE = -1

@UnstableApi
private fun MappedTrackInfo.findAdaptiveSupport(trackGroup: TrackGroup): Int {
    // Renderers are scanned in order, and the first one whose track groups contain this group
    // supplies the answer. The false argument leaves out tracks that exceed the renderer's
    // capabilities.
    for (rendererIndex in 0 until rendererCount) {
        val groupIndex = getTrackGroups(rendererIndex).indexOf(trackGroup)
        if (groupIndex != C.INDEX_UNSET) {
            return getAdaptiveSupport(rendererIndex, groupIndex, false)
        }
    }
    return ADAPTIVE_SUPPORT_UNAVAILABLE
}

@UnstableApi
fun Tracks.toPrettyString(
    mediaPeriodId: MediaSource.MediaPeriodId?,
    mappedTrackInfo: MappedTrackInfo? = null
) = buildString {
    append("Tracks for ${mediaPeriodId.debugLog()}\n")
    // An empty Tracks prints a single Tracks [] line after the header.
    if (groups.isEmpty()) {
        append("Tracks []")
    } else {
        append("Tracks [\n")
        val groupsByTrackType = groups.groupBy { it.type }
        // Groups are bucketed by track type and ordered by the type constant. index is the
        // position in this order and is printed as the renderer label.
        groupsByTrackType.entries.sortedWith(compareBy { it.key })
            .forEachIndexed { index, (type, tracks) ->
                val trackTypeString = Util.getTrackTypeString(type).uppercase()
                append("  Renderer:${index} type:$trackTypeString [\n")
                tracks.forEachIndexed { groupIndex, group ->
                    val adaptiveSupport = if (mappedTrackInfo == null) {
                        ADAPTIVE_SUPPORT_UNAVAILABLE
                    } else {
                        mappedTrackInfo.findAdaptiveSupport(group.mediaTrackGroup)
                    }
                    // groupIndex counts within the current type bucket and restarts at 0 for each
                    // type.
                    this.append("    Group:${groupIndex}, adaptive_supported=${getAdaptiveSupportString(group.length, adaptiveSupport)} [\n")
                    for (trackIndex in 0 until group.length) {
                        // [X] marks tracks the player currently has selected; supported at the end
                        // of the line comes from the group's per-track support check.
                        val status = if (group.isTrackSelected(trackIndex)) "[X]" else "[ ]"
                        this.append("      ${status} Track:${trackIndex}, ${group.getTrackFormat(trackIndex).toEventLoggerFormatString()}, supported=${group.isTrackSupported(trackIndex)}\n")
                    }
                    this.append("    ]\n")
                }
                this.append("  ]\n")
            }
        append("]")
    }
}
