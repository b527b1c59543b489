package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** SIMID `Player:startCreative`: the player shows the initialized creative. */
@Serializable
@SerialName("SIMID:Player:startCreative")
data class StartCreativePlayerMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
) : SimIdMessage
