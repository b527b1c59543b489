/*
 * Reads and writes ConnectMessage as a JSON object with the one key op. Reading skips every other
 * key. When op never appears, it falls back to the class default of CONNECT. Writing emits op
 * every time.
 */
package com.evtetec.fastcast.messages.outgoing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.MessageType
import unnamed.NullValueErrors

/** JSON adapter for [ConnectMessage]. */
class ConnectMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConnectMessage>() {

    private val options = JsonReader.Options.of("op")
    private val operationAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java, emptySet<Annotation>(), "operation")

    override fun fromJson(reader: JsonReader): ConnectMessage {
        var operation: MessageType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null op fails here, while a missing op gets the default instead.
                0 -> operation = operationAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("operation", "op", reader)
                -1 -> {
                    // Unknown entries are dropped whole, so {"x":1,"op":"c"} still reads op.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without "op" the default operation is used.
        return operation?.let { ConnectMessage(it) } ?: ConnectMessage()
    }

    override fun toJson(writer: JsonWriter, value: ConnectMessage?) {
        if (value == null) {
            NullValueErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // op is written even when it equals the default, so reading the output back gives the same
        // value.
        writer.name("op"); operationAdapter.toJson(writer, value.operation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConnectMessage)"
}
