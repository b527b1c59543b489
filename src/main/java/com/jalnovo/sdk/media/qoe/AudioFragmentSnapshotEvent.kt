/*
 * Records one audio fragment download as a SnapshotEvent, adding codec metadata to the shared
 * download, buffer and playhead fields.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AudioFragmentSnapshotEvent (
    val audioFragmentMetadata: AudioFragmentMetadata,
    override val downloadMetadata: DownloadMetadata,
    override val fragmentType: SnapshotFragmentType,
    override val millisecondTimestamp: Long,
    override val videoBufferLength: Int,
    override val audioBufferLength: Int,
    override val playheadPosition: Long,
    override val pqmDecisionData: PqmDecisionData?
): SnapshotEvent {
    /**
     * Set in the body, not the constructor, so every instance reports qosFragment.
     */
    override val eventName: SnapshotEventType = SnapshotEventType.qosFragment
}
