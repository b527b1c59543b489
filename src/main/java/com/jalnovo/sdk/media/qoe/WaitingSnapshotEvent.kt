/*
 * Records a SnapshotEvent with a BufferType plus the shared timestamp, buffer lengths, playhead
 * and optional PqmDecisionData. eventName is fixed to waiting in the body.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import unnamed.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WaitingSnapshotEvent(
    val bufferType: BufferType,
    override val millisecondTimestamp: Long,
    override val videoBufferLength: Int,
    override val audioBufferLength: Int,
    override val playheadPosition: Long,
    override val pqmDecisionData: PqmDecisionData?,
) : SnapshotEvent {
    override val eventName: SnapshotEventType = SnapshotEventType.waiting
}
