package com.jalnovo.sdk.media.qoe

/**
 * One entry of a playback snapshot (PlaybackSnapshotEventData.snapshotEvents): what every snapshot
 * kind carries. Only the fragment snapshots have a fragment type and only they and the playlist
 * snapshot a download; the others leave both null. Written from the four snapshot classes.
 */
interface SnapshotEvent {
    val eventName: SnapshotEventType
    val millisecondTimestamp: Long
    val videoBufferLength: Int
    val audioBufferLength: Int
    val playheadPosition: Long
    val pqmDecisionData: PqmDecisionData?
    val downloadMetadata: DownloadMetadata? get() = null
    val fragmentType: SnapshotFragmentType? get() = null
}
