/*
 * A serializable SIMID log message from a creative, carrying its id, message id, timestamp and log
 * arguments.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("SIMID:Creative:log")
internal data class LogCreativeMessage(
    override val creativeId: String,
    override val messageId: ULong,
    override val timestamp: ULong,
    val args: LogArgs,
) : SimIdMessage
