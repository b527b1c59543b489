/*
 * SIMID media pause message with creative id, message id and timestamp, serialized under its SIMID
 * name.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("SIMID:Media:pause")
data class PauseMediaMessage(override val creativeId: String, override val messageId: LongValue, override val timestamp: LongValue) : SimidMessage
