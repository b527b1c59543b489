/*
 * Represents a player message reporting a stopped ad, with creative, message id, timestamp and its
 * arguments.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded, this message is named by its serial name rather than the class name.
 */
@Serializable
@SerialName("SIMID:Player:adStopped")
data class AdStoppedPlayerMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
    val args: MessageArgs.AdStoppedArgs,
) : SimIdMessage
