package unnamed

import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerCongressional
import com.evtetec.api.unison.raw.elections.liveactivity.BalanceOfPowerPresidential
import com.evtetec.api.unison.raw.elections.liveactivity.HasImages
import com.evtetec.api.unison.raw.elections.liveactivity.KeyRacesLiveActivity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a notification's content by its `type`: the ids the election interests go by ("bopC",
 * "bopP", "keyRaces", see FollowMessageFormatter). A content of another type, or no object, reads
 * as null, which the push handler logs as unsupported.
 */
class NotificationContentJsonAdapter(private val moshi: Moshi) : JsonAdapter<NotificationContent>() {

    override fun fromJson(reader: JsonReader): NotificationContent? {
        val value = reader.readJsonValue() as? Map<*, *> ?: return null
        val type = value["type"] as? String ?: return null
        val payloadType = PAYLOAD_TYPES[type] ?: return null
        val payload = moshi.adapter(payloadType).fromJsonValue(value) ?: return null
        return NotificationContent(type, payload)
    }

    override fun toJson(writer: JsonWriter, value: NotificationContent?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (moshi.adapter(value.payload.javaClass) as JsonAdapter<HasImages>).toJson(writer, value.payload)
    }

    private companion object {
        val PAYLOAD_TYPES: Map<String, Class<out HasImages>> = mapOf(
            "bopC" to BalanceOfPowerCongressional::class.java,
            "bopP" to BalanceOfPowerPresidential::class.java,
            "keyRaces" to KeyRacesLiveActivity::class.java,
        )
    }
}
