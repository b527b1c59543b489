package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** SIMID `resolve`: the creative accepts the player's message (its init, then its start). */
@Serializable
@SerialName("resolve")
data class ResolveMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
) : SimIdMessage
