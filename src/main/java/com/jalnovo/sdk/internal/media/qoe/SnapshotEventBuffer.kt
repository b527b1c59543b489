package com.jalnovo.sdk.internal.media.qoe

import com.jalnovo.sdk.media.PlaybackContext

/**
 * Collects a playback's snapshot events and hands them out as one batch on [drain]; the last drain
 * of a playback passes playbackEnded = true.
 */
internal interface SnapshotEventBuffer {
    fun drain(playbackContext: PlaybackContext, playbackEnded: Boolean, programBoundaryInfoBlock: String?)
}
