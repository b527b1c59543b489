/*
 * A sealed, serializable message type that carries a creative id, a message id and a timestamp.
 * fromJson decodes a JSON string into the matching subtype through the shared Json instance.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evtetec.dxc.simid.Message")
sealed interface Message {
    /** The creative the message is from or for. */
    val creativeId: String
    val messageId: ULong
    val timestamp: ULong

    companion object {
        fun fromJson(string: String): Message {
            val json = JsonProvider.getJson()
            return json.decodeFromString(serializer(), string)
        }
    }
}
