/*
 * Serializable SIMID message for a player fatal error, tagged "SIMID:Player:fatalError" when
 * serialized and carrying error arguments.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Player:fatalError")
public data class FatalErrorPlayerMessage internal constructor(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,

    /**
     * @suppress
     */
    public val args: MessageArgs.ErrorArgs
) : SimIdMessage
