/*
 * Formats an ExoPlayer's state into human-readable debug text: whether it is at the live point,
 * whether an ad or main content is playing, and a multi-line summary. The summary combines
 * playback state, the video, audio and selected text formats, decoder counters and positions.
 * Extensions with a nullable receiver return "" for a null player through orEmpty. Each private
 * helper returns "" when its format or counters are absent, so that section adds nothing to the
 * summary.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.ColorInfo
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.TimelineType

import java.util.Formatter
import java.util.Locale

/**
 * Returns text only when the caller says the stream is live and the player's current item is live;
 * isPlayheadLive is only echoed, not checked.
 */
fun ExoPlayer.debugIsAtLivePoint(isLive: Boolean, isPlayheadLive: Boolean): String = if (isLive && isCurrentMediaItemLive) "At Live Point: $isPlayheadLive" else ""

/**
 * Example: ad group 2, ad index 0, adCount 3 gives "Playing: Interstitial (Group:2 Asset:0
 * [1/3])". An adCount below 1 shows "?" as the total.
 */
fun ExoPlayer?.debugPlaybackType(timelineType: TimelineType, adCount: Int): String = this?.run {
    val type = if (isPlayingAd) {
            "Interstitial (Group:$currentAdGroupIndex Asset:$currentAdIndexInAdGroup [${currentAdIndexInAdGroup + 1}/${if (adCount < 1) "?" else adCount.toString()}])"
        } else {
            "Main $timelineType"
        }
    "Playing: $type"
}.orEmpty()

fun ExoPlayer?.debugString(): String = this?.run {
    val speed = playbackParameters.speed.toTwoDecimalPlaces()
    // Uses contentPosition and contentDuration, so during an ad this line still reports the main
    // content, not the ad.
    val mainPair = "main position: $contentPosition / ${contentDuration} ms (${timeString(contentPosition)} / ${timeString(contentDuration)}) @ ${speed}x, bufferedMs: $totalBufferedDuration"
    // The ad line is filled only while an ad plays and uses currentPosition, which then refers to
    // the ad.
    val currentAdPair = if (isPlayingAd) {
        "ad position: $currentPosition / $duration (${timeString(currentPosition)} / ${timeString(duration)})"
    } else {
        ""
    }
    """
        ${getPlayerStateString()}
        ${getVideoString()}
        ${getAudioString()}
        ${getTextString()}
        $mainPair
        $currentAdPair
        """.trim()
}.orEmpty()

@UnstableApi
private fun ExoPlayer.getAudioString(): String {
    val audioFormat = this.audioFormat
    val audioDecoderCounters = this.audioDecoderCounters
    // Reading the properties into locals lets the null check smart-cast them. Output looks like
    // "audio/mp4a-latm(id:1 hz:48000 ch:2 sib:0 ...)".
    return if (audioFormat == null || audioDecoderCounters == null) {
        ""
    } else {
        (audioFormat.sampleMimeType + "(id:${audioFormat.id} hz:${audioFormat.sampleRate} ch:${audioFormat.channelCount}"
                + getDecoderCountersBufferCountString(audioDecoderCounters) + ")")
    }
}

@UnstableApi
private fun getColorInfoString(colorInfo: ColorInfo?) = colorInfo?.takeIf {
    it.isValid
}.let { s: ColorInfo? ->
    var result = ""
    if (s != null) {
        result = (" colr:" + s.toLogString())
    }
    result
}

@UnstableApi
private fun getDecoderCountersBufferCountString(counters: DecoderCounters): String {
    // Synchronizes the counters so the values read next are current.
    counters.ensureUpdated()
    // Keys: sib skipped input, sb skipped output, rb rendered output, dib dropped input, db
    // dropped, mcdb max consecutive dropped, dk dropped to keyframe.
    return (" sib:" + counters.skippedInputBufferCount + " sb:" + counters.skippedOutputBufferCount + " rb:" + counters.renderedOutputBufferCount + " dib:" + counters.droppedInputBufferCount + " db:" + counters.droppedBufferCount + " mcdb:" + counters.maxConsecutiveDroppedBufferCount + " dk:" + counters.droppedToKeyframeCount)
}

/**
 * A ratio of 1 (square pixels) or -1 prints nothing; 1.333 prints " par:1.33" using Locale.US.
 */
private fun getPixelAspectRatioString(pixelAspectRatio: Float) = when (pixelAspectRatio) {
    -1f, 1f -> ""
    else -> " par:" + String.format(Locale.US, "%.02f", pixelAspectRatio)
}

@UnstableApi
private fun ExoPlayer.getPlayerStateString(): String {
    val text: String
    text = when (getPlaybackState()) {
        Player.STATE_BUFFERING -> "buffering"
        Player.STATE_ENDED -> "ended"
        Player.STATE_IDLE -> "idle"
        Player.STATE_READY -> "ready"
        else -> "unknown"
    }
    // Formats with the default locale; item is the current media item index.
    return String.format("playWhenReady:%s playbackState:%s item:%s", playWhenReady, text, getCurrentMediaItemIndex())
}

@UnstableApi
private fun ExoPlayer.getTextString(): String {
    var trackFormat: Format? =
        null
    val currentTracks: Tracks = currentTracks
    val group: Iterable<Tracks.Group> = currentTracks.groups
    // Hand-written first-match search: firstOrNull ends as the first text group that is selected,
    // or null if none is.
    var firstOrNull: Any?
    val iterator = group.iterator()
    // first selected text track group
    do {
        if (!iterator.hasNext()) {
            firstOrNull = null
            break
        }
        firstOrNull = iterator.next()
        val group2: Tracks.Group = firstOrNull as Tracks.Group
        if (group2.type == C.TRACK_TYPE_TEXT && group2.isSelected) {
            break
        }
    } while (true)
    val group3: Tracks.Group? = firstOrNull as Tracks.Group?
    if (group3 != null) {
        // Second search: the first selected track index inside that group, or null.
        var firstOrNull2: Any?
        val iterator2 = (0 until group3.length).iterator()
        // first selected track index within that group
        do {
            if (!iterator2.hasNext()) {
                firstOrNull2 = null
                break
            }
            firstOrNull2 = iterator2.next()
            if (group3.isTrackSelected(
                    (firstOrNull2 as Int).toInt()
                )
            ) {
                break
            }
        } while (true)
        val num = firstOrNull2 as Int?
        if (num != null) {
            trackFormat = group3.getTrackFormat(
                num.toInt()
            )
        }
    }
    // Returns "" when no text track is selected.
    return if (trackFormat == null) {
        ""
    } else {
        val forced = trackFormat.isForced()
        val descriptive = trackFormat.isDescriptive()
        trackFormat.sampleMimeType + "(id:${trackFormat.id} language:${trackFormat.language} desc:$descriptive forced:$forced)"
    }
}

/**
 * The average offset is the total microseconds divided by the count, truncated; a total of 3000
 * over a count of 4 gives "750". A count of 0 gives "N/A" and avoids the division.
 */
private fun getVideoFrameProcessingOffsetAverageString(decoderCounters: DecoderCounters) =
    decoderCounters.videoFrameProcessingOffsetCount.toDouble()
        .takeIf { it != 0.0 }
        ?.let { _ ->
            ((decoderCounters.totalVideoFrameProcessingOffsetUs.toDouble() / decoderCounters.videoFrameProcessingOffsetCount).toLong().toString())
        } ?: "N/A"

@UnstableApi
private fun ExoPlayer.getVideoString(): String {
    val videoFormat = this.videoFormat
    val videoSize = this.videoSize
    val videoDecoderCounters = this.videoDecoderCounters
    // Only the format and counters are null-checked; videoSize is read without a check.
    return if (videoFormat == null || videoDecoderCounters == null) {
        ""
    } else {
        "${videoFormat.sampleMimeType}" +
                "(id:${videoFormat.id}" +
                " r:${videoSize.width}x${videoSize.height}" +
                " f:${videoFormat.frameRate}" +
                "${getColorInfoString(videoFormat.colorInfo)}" +
                "${getPixelAspectRatioString(videoSize.pixelWidthHeightRatio)}" +
                "${getDecoderCountersBufferCountString(videoDecoderCounters)}" +
                " vfpo: ${getVideoFrameProcessingOffsetAverageString(videoDecoderCounters)}," +
                " profile/level: [${videoFormat.getCodecProfileAndLevelString() ?: "N/A"}])"
    }
}

/**
 * Builds a new StringBuilder and Formatter on every call and formats the millisecond value as a
 * clock-style time.
 */
private fun timeString(timeMs: Long): String = Util.getStringForTime(StringBuilder(), Formatter(), timeMs)

/**
 * Uses the default locale, so the decimal separator may differ from the Locale.US pixel aspect
 * ratio.
 */
private fun Float.toTwoDecimalPlaces() = "%.2f".format(this)
