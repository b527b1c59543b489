/*
 * Holds one playlist snapshot: its target duration plus the timestamp, buffer, playhead, download
 * and optional decision fields required by SnapshotEvent.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaylistSnapshotEvent(
    val targetDuration: Int,
    override val downloadMetadata: DownloadMetadata,
    override val millisecondTimestamp: Long,
    override val videoBufferLength: Int,
    override val audioBufferLength: Int,
    override val playheadPosition: Long,
     override val pqmDecisionData: PqmDecisionData?
) : SnapshotEvent {
    /**
     * Set in the class body rather than passed in, so the JSON adapter neither reads nor writes
     * it.
     */
    override val eventName: SnapshotEventType = SnapshotEventType.qosPlaylist
}
