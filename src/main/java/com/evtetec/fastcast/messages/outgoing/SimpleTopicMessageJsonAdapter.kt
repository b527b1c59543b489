/*
 * Reads and writes SimpleTopicMessage as a JSON object keyed tc, sid and op. Reading collects the
 * three values in any key order and ignores unknown keys. It then builds the message, or fails on
 * the first value that is missing. Writing emits the three keys in a fixed order.
 */
package com.evtetec.fastcast.messages.outgoing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.MessageType
import unnamed.NullValueErrors

/** JSON adapter for [SimpleTopicMessage]; all fields are required. */
class SimpleTopicMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<SimpleTopicMessage>() {

    /**
     * The position of each name here is its branch number in fromJson's when, so this order must
     * match the branches.
     */
    private val options = JsonReader.Options.of("tc", "sid", "op")
    /**
     * The same string adapter reads and writes both topic and sessionId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "topic")
    private val operationAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java, emptySet<Annotation>(), "operation")

    override fun fromJson(reader: JsonReader): SimpleTopicMessage {
        var topic: String? = null
        var sessionId: String? = null
        var operation: MessageType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once on any of the three keys, so {"tc":null,"op":"x"}
                // throws before sid is ever checked.
                0 -> topic = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("topic", "tc", reader)
                1 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("sessionId", "sid", reader)
                2 -> operation = operationAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("operation", "op", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing checks run in argument order, so an object that has neither tc nor sid
        // reports tc. The result is always the base class.
        return SimpleTopicMessage(
            topic = topic ?: throw JsonExceptions.missingProperty("topic", "tc", reader),
            sessionId = sessionId ?: throw JsonExceptions.missingProperty("sessionId", "sid", reader),
            operation = operation ?: throw JsonExceptions.missingProperty("operation", "op", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SimpleTopicMessage?) {
        if (value == null) {
            NullValueErrors.raise("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        // Only these three fields are written, even when the value is a subclass instance.
        writer.name("tc"); stringAdapter.toJson(writer, value.topic)
        writer.name("sid"); stringAdapter.toJson(writer, value.sessionId)
        writer.name("op"); operationAdapter.toJson(writer, value.operation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SimpleTopicMessage)"
}
