/*
 * Serializable stalled-media message carrying creative id, message id and timestamp under its
 * SIMID serial name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Media:stalled")
internal data class StalledMediaMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong
) : SimIdMessage
