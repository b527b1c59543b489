package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** SIMID `reject`: the creative refuses the player's message, with the error why. */
@Serializable
@SerialName("reject")
data class RejectMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
    val args: MessageArgs.RejectArgs,
) : SimIdMessage
