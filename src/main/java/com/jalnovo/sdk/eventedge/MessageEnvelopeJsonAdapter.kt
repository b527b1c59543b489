/*
 * Converts MessageEnvelope to and from a JSON object keyed by the names in options. Reading tracks
 * in a bitmask which of the nine keys appeared. When all nine appeared the primary constructor is
 * called directly; otherwise a reflected defaults constructor fills in the rest. Writing emits
 * every property in a fixed order through the four delegate adapters built from the Moshi
 * instance.
 */
package com.jalnovo.sdk.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.joda.time.DateTime
import com.squareup.moshi.internal.Util

class MessageEnvelopeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageEnvelope>() {

    /**
     * Cached reflective constructor; concurrent first reads may each look it up, and the last
     * assignment is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<MessageEnvelope>? = null

    /**
     * A name's position in this list is the index selectName returns, and the when branches and
     * mask bits in fromJson depend on that order; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "id",
        "type",
        "schemaurl",
        "source",
        "time",
        "datacontenttype",
        "datacontentencoding",
        "subject",
    )

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "data")
    /**
     * Typed as nullable, so each read of the non-null fields id, type and source checks for null
     * and throws.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "schemaUrl")
    private val dateTimeAdapter: JsonAdapter<DateTime> = moshi.adapter(DateTime::class.java, emptySet(), "time")

    /**
     * A key that appears twice is read twice, and the later value wins.
     */
    override fun fromJson(reader: JsonReader): MessageEnvelope {
        var data: Any? = null
        var id: String? = null
        var type: String? = null
        var schemaUrl: String? = null
        var source: String? = null
        var time: DateTime? = null
        var dataContentType: String? = null
        var dataContentEncoding: String? = null
        var subject: String? = null
        // A cleared bit marks a property read from the JSON; the others take the constructor defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit JSON null for id is rejected here rather than falling back to a
                    // new random UUID.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    schemaUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    source = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("source", "source", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    time = dateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // For nullable fields an explicit null still clears the bit, so a null
                    // datacontenttype stays null instead of taking the utf-8 JSON default.
                    dataContentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    dataContentEncoding = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    subject = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown keys and their values, including nested objects, are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All nine properties were present.
        if (mask0 == -512) {
            // -512 is -1 with the nine low bits 0x1 through 0x100 cleared; the !! calls hold
            // because each of those branches already rejected null.
            return MessageEnvelope(
                data = data,
                id = id!!,
                type = type!!,
                schemaUrl = schemaUrl,
                source = source!!,
                time = time!!,
                dataContentType = dataContentType,
                dataContentEncoding = dataContentEncoding,
                subject = subject,
            )
        }

        // Looks up the synthetic constructor that takes the nine values, an int mask and a marker,
        // then caches it for later calls.
        val localConstructor = constructorRef ?: MessageEnvelope::class.java.getDeclaredConstructor(
            Any::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            DateTime::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Arguments whose mask bit is still set are ignored in favour of defaults: JSON with only
        // id and type gives mask -7, so data is null, time is DateTime.now() and id comes from the
        // JSON.
        return localConstructor.newInstance(
            data,
            id,
            type,
            schemaUrl,
            source,
            time,
            dataContentType,
            dataContentEncoding,
            subject,
            mask0,
            null,
        )
    }

    /**
     * Every key is written in options order; null values go through the writer, so whether they
     * appear depends on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessageEnvelope?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableAnyAdapter.toJson(writer, value_.data)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("schemaurl")
        nullableStringAdapter.toJson(writer, value_.schemaUrl)

        writer.name("source")
        stringAdapter.toJson(writer, value_.source)

        writer.name("time")
        dateTimeAdapter.toJson(writer, value_.time)

        writer.name("datacontenttype")
        nullableStringAdapter.toJson(writer, value_.dataContentType)

        writer.name("datacontentencoding")
        nullableStringAdapter.toJson(writer, value_.dataContentEncoding)

        writer.name("subject")
        nullableStringAdapter.toJson(writer, value_.subject)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MessageEnvelope)"
}
