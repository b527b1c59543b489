/*
 * Carries the creative ID, message ID and timestamp of a SIMID media play message, serialized
 * under that name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Media:play")
data class PlayMediaMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
) : SimIdMessage
