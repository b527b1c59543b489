package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evtetec.dxc.simid.Message")
sealed interface Message {
    companion object {
        /**
         * Throws SerializationException for malformed JSON or an unknown subtype.
         */
        fun fromJson(string: String): Message {
            val json = JsonProvider.json()
            return json.decodeFromString(serializer(), string)
        }
    }
}
