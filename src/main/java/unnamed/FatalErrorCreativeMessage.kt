package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * SIMID message reporting a fatal creative error.
 */
@Serializable
@SerialName("SIMID:Creative:fatalError")
data class FatalErrorCreativeMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
    val args: MessageArgs.ErrorArgs
) : SimIdMessage
