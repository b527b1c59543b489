/*
 * Serializes a creative's reportTracking message under the type name
 * SIMID:Creative:reportTracking, adding ReportTrackingArgs to the SimIdMessage header fields.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Creative:reportTracking")
data class ReportTrackingCreativeMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
    val args: MessageArgs.ReportTrackingArgs
) : SimIdMessage
