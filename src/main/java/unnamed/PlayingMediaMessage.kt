/*
 * Serializable message registered under "SIMID:Media:playing", carrying creative id, message id
 * and timestamp.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Media:playing")
internal data class PlayingMediaMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
) : SimIdMessage
