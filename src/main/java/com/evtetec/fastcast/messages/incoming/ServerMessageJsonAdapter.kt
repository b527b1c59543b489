/*
 * Reads and writes ServerMessage as a JSON object with short keys. Reading streams each key
 * through a fixed option table, keeps the values in local variables and skips unknown keys. It
 * builds the message only after the object closes, and fails when op is null or missing. Writing
 * emits all seven keys in a fixed order.
 */
package com.evtetec.fastcast.messages.incoming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.MessageType
import unnamed.NullValueErrors

/** JSON adapter for [ServerMessage]; only `op` is required. */
class ServerMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServerMessage>() {

    /**
     * The position of each name here is its branch number in fromJson's when, so reordering this
     * list sends values to the wrong fields.
     */
    private val options = JsonReader.Options.of("op", "rc", "sid", "mid", "tc", "pl", "hbi")
    private val operationAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java, emptySet<Annotation>(), "operation")
    private val responseCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "responseCode")
    /**
     * The same string adapter reads and writes sessionId, topic and payload.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "sessionId")
    /**
     * The same long adapter reads and writes messageId and heartbeatTimeoutSeconds.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "messageId")

    override fun fromJson(reader: JsonReader): ServerMessage {
        var operation: MessageType? = null
        var responseCode: Int? = null
        var sessionId: String? = null
        var messageId: Long? = null
        var topic: String? = null
        var payload: String? = null
        var heartbeatTimeoutSeconds: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options selects -1. A repeated key overwrites the earlier
            // value, so for {"rc":1,"rc":2} responseCode ends as 2.
            when (reader.selectName(options)) {
                // An explicit null op fails here at once, while every other key accepts null.
                0 -> operation = operationAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("operation", "op", reader)
                1 -> responseCode = responseCodeAdapter.fromJson(reader)
                2 -> sessionId = stringAdapter.fromJson(reader)
                3 -> messageId = longAdapter.fromJson(reader)
                4 -> topic = stringAdapter.fromJson(reader)
                5 -> payload = stringAdapter.fromJson(reader)
                6 -> heartbeatTimeoutSeconds = longAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown entry are consumed, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after the whole object has been read, so a missing op is caught even when
        // op would have been the last key.
        val resolvedOperation = operation
            ?: throw JsonExceptions.missingProperty("operation", "op", reader)

        return ServerMessage(
            operation = resolvedOperation,
            responseCode = responseCode,
            sessionId = sessionId,
            messageId = messageId,
            topic = topic,
            payload = payload,
            heartbeatTimeoutSeconds = heartbeatTimeoutSeconds,
        )
    }

    override fun toJson(writer: JsonWriter, value: ServerMessage?) {
        if (value == null) {
            NullValueErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Null fields are still passed to the writer, and Moshi's JsonWriter drops a name followed
        // by a null value unless serializeNulls is set.
        writer.name("op"); operationAdapter.toJson(writer, value.operation)
        writer.name("rc"); responseCodeAdapter.toJson(writer, value.responseCode)
        writer.name("sid"); stringAdapter.toJson(writer, value.sessionId)
        writer.name("mid"); longAdapter.toJson(writer, value.messageId)
        writer.name("tc"); stringAdapter.toJson(writer, value.topic)
        writer.name("pl"); stringAdapter.toJson(writer, value.payload)
        writer.name("hbi"); longAdapter.toJson(writer, value.heartbeatTimeoutSeconds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServerMessage)"
}
