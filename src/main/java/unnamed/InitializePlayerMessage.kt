package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SIMID `Player:init` message.
 *
 * @property creativeId Ad creative id
 * @property messageId Message identifier
 * @property timestamp Message timestamp. See SimIdMessage for details.
 * @property args Args needed for player initialization. See InitializeArgs for details.
 */
@Serializable
@SerialName("SIMID:Player:init")
data class InitializePlayerMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,

    val args: InitializeArgs
) : SimIdMessage
