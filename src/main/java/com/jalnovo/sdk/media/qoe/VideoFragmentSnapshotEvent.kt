/*
 * Holds one video fragment snapshot: fragment and download metadata plus the playback values every
 * SnapshotEvent carries. eventName is fixed to qosFragment in the body rather than passed to the
 * constructor.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoFragmentSnapshotEvent(
    val videoFragmentMetadata: VideoFragmentMetadata,
    override val downloadMetadata: DownloadMetadata,
    override val fragmentType: SnapshotFragmentType,
    override val millisecondTimestamp: Long,
    override val videoBufferLength: Int,
    override val audioBufferLength: Int,
    override val playheadPosition: Long,
    override val pqmDecisionData: PqmDecisionData?
) : SnapshotEvent {
    override val eventName: SnapshotEventType = SnapshotEventType.qosFragment
}
