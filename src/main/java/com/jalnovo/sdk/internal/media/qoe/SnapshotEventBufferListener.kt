package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.media.qoe.PlaybackSnapshotEventData

/**
 * Receives the snapshot data a [SnapshotEventBuffer] drains.
 */
internal interface SnapshotEventBufferListener {
    fun postSnapshotEventData(playbackSnapshotEventData: PlaybackSnapshotEventData)
}
