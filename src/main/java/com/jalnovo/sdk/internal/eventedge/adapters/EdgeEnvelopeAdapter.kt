/*
 * Converts an event envelope JSON object to a MessageEnvelope and back. Reading makes two passes
 * over the same object. A peeked copy collects the metadata into local defaults, and then the real
 * reader decodes only the data element. This order is needed because the payload's class comes
 * from the type field through InternalUrnTypeMappings, wherever type appears in the object.
 * Writing puts data first, then the metadata, and leaves out the last three string fields when
 * they are null.
 */
package com.jalnovo.sdk.internal.eventedge.adapters

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.ktx.nextValueIsNull
import com.jalnovo.sdk.internal.sockets.processors.InternalUrnTypeMappings
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.UUID
import org.joda.time.DateTime

@Suppress("DEPRECATION")
internal class EdgeEnvelopeAdapter(
    private val moshi: Moshi,
    private val internalUrnTypeMappings: InternalUrnTypeMappings
) : JsonAdapter<MessageEnvelope>() {

    private val dateTimeAdapter = moshi.adapter(DateTime::class.java)

    /**
     * Built from the enum entry names in declaration order, so an index returned by selectName
     * equals that entry's ordinal, which is what the when branches below compare against.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(*fieldNames.entries.map { it.name }.toTypedArray())

    override fun fromJson(reader: JsonReader): MessageEnvelope {
        // These are what the envelope gets for an absent field: the current time, a fresh random
        // id, empty type and source, and a JSON content type.
        var time = DateTime.now()
        var type = ""
        var id: UUID = UUID.randomUUID()
        var schemaUrl: String? = null
        var source = ""
        var dataContentEncoding: String? = null
        var dataContentType = "application/json; charset=utf-8"
        var subject: String? = null

        // read the metadata from a peeked copy first; the data element is skipped here
        reader.peekJson().use { peekedReader ->
            peekedReader.beginObject()
            while (peekedReader.hasNext()) {
                when (peekedReader.selectName(options)) {
                    fieldNames.data.ordinal -> peekedReader.skipValue()
                    fieldNames.id.ordinal -> id = UUID.fromString(peekedReader.nextString())
                    fieldNames.type.ordinal -> type = peekedReader.nextString()
                    fieldNames.schemaurl.ordinal -> schemaUrl = peekedReader.nextString()
                    fieldNames.source.ordinal -> source = peekedReader.nextString()
                    fieldNames.time.ordinal -> time = dateTimeAdapter.fromJson(peekedReader) ?: DateTime.now()
                    fieldNames.datacontenttype.ordinal -> {
                        // Only these three fields accept an explicit JSON null. It is consumed and
                        // leaves the default in place, so for datacontenttype the JSON content
                        // type is kept.
                        if (peekedReader.nextValueIsNull()) peekedReader.nextNull<Any>()
                        else dataContentType = peekedReader.nextString()
                    }
                    fieldNames.datacontentencoding.ordinal -> {
                        if (peekedReader.nextValueIsNull()) peekedReader.nextNull<Any>()
                        else dataContentEncoding = peekedReader.nextString()
                    }
                    fieldNames.subject.ordinal -> {
                        if (peekedReader.nextValueIsNull()) peekedReader.nextNull<Any>()
                        else subject = peekedReader.nextString()
                    }
                    else -> { peekedReader.skipValue() }
                }
            }
            peekedReader.endObject()
        }

        // A type with no mapping, including the empty default, decodes the payload with Moshi's
        // adapter for Any, which gives maps, lists, strings, numbers or booleans.
        val messageType = internalUrnTypeMappings.internalTypesForDeserialization[type] ?: Any::class.java
        var data: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                // Names are matched as plain strings here, and every other field was already taken
                // from the peeked copy and is skipped.
                options.strings()[fieldNames.data.ordinal] -> {
                    // lastly, handle the data element, because we have to have all of the other metadata about it first so we know what type to try and find
                    if (!reader.nextValueIsNull()) {
                        // Checked before decoding because the reader has moved past the value
                        // afterwards. Only an object payload is turned back into text, so arrays
                        // and scalars stay as the decoded values.
                        val skip = reader.peek() == JsonReader.Token.BEGIN_OBJECT
                        val adapter = moshi.adapter<Any>(messageType)
                        data = adapter.fromJson(reader)
                        // object payloads are handed on as their JSON text
                        if (skip)
                            data = adapter.toJson(data)
                    } else {
                        reader.skipValue()
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        return MessageEnvelope(
            data,
            id.toString(),
            type,
            schemaUrl,
            source,
            time,
            dataContentType,
            dataContentEncoding,
            subject
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageEnvelope?) {
        // The payload adapter follows the runtime class of data. A String payload, such as the
        // JSON text fromJson produces for object payloads, is therefore written as a quoted JSON
        // string.
        val dataAdapter = value?.data?.let { moshi.adapter<Any>(it::class.java) }

        writer.beginObject()
        value?.run {
            data?.let {
                writer.name(options.strings()[fieldNames.data.ordinal])
                dataAdapter?.toJson(writer, it)
            }

            writer.run {
                name("id")
                value(id)
            }

            writer.run {
                name("type")
                value(type)
            }

            // Unlike the last three fields, schemaurl is written even when null, so the outcome
            // depends on the writer's null handling.
            writer.run {
                name("schemaurl")
                value(schemaUrl)
            }

            writer.run {
                name("source")
                value(source)
            }

            writer.run {
                name("time")
                dateTimeAdapter.toJson(writer, time)
            }

            dataContentType?.let {
                writer.run {
                    name("datacontenttype")
                    value(dataContentType)
                }
            }

            dataContentEncoding?.let {
                writer.run {
                    name("datacontentencoding")
                    value(dataContentEncoding)
                }
            }

            subject?.let {
                writer.run {
                    name("subject")
                    value(subject)
                }
            }
        }
        writer.endObject()
    }
}
