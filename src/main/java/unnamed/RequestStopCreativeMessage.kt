package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Message requesting that the creative with id [creativeId] stop.
 */
@Serializable
@SerialName("SIMID:Creative:requestStop")
data class RequestStopCreativeMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
) : SimIdMessage {
    /**
     * This empty companion lets extensions be declared on RequestStopCreativeMessage.Companion.
     */
    companion object
}
