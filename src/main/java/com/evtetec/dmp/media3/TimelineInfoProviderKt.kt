/*
 * Extension helpers that read recording and timeline details from a possibly null
 * MediaItemPayload, and they return null, false or Unknown when any link in the chain is missing.
 * TimelineInfoProvider uses them for the recording offset, the recording flag and its fallback
 * timeline type.
 */
@file:JvmName("TimelineInfoProviderKt")

package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.TimelineType
import com.evtetec.dmp.internal.pbo.contentType
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType

/**
 * @return the offset in milliseconds for the Recording Highlight Point, provided by the current media payload's airing
 * */
internal fun MediaItemPayload?.getRecordingOffsetMillis(): Long? =
    this
        ?.mediaPayload
        ?.stream
        ?.playbackRights
        ?.airing
        ?.recordingOffsetMillis

/**
 * True only when the airing explicitly reports a recording.
 */
internal fun MediaItemPayload?.isRecording(): Boolean =
    this
        ?.mediaPayload
        ?.stream
        ?.playbackRights
        ?.airing
        ?.isRecording == true

internal fun MediaItemPayload?.getTimelineType(): TimelineType {
    // A null payload or null live type returns Unknown before the when is evaluated.
    return when (this?.playlistLiveType ?: return TimelineType.Unknown) {
        PlaylistLiveType.complete -> {
            // A complete playlist counts as Recorded only when the content type is RECORDED, and
            // as Vod otherwise.
            if (this.mediaPayload?.contentType() == PlaybackSession.StreamType.RECORDED) {
                TimelineType.Recorded
            } else {
                TimelineType.Vod
            }
        }
        PlaylistLiveType.event -> TimelineType.LiveComplete
        PlaylistLiveType.sliding -> TimelineType.LiveSlide
    }
}
