/*
 * Reads and writes Airing as a JSON object, sharing one DateTime adapter between both schedule
 * fields. fromJson tracks only scheduleStart and scheduleEnd in mask0, because only those have
 * defaults. allowStartover has none, so its absence throws a missing-property error on either
 * constructor path.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import org.joda.time.DateTime
import unnamed.JsonExceptions

class AiringJsonAdapter(moshi: Moshi) : JsonAdapter<Airing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scheduleStart", "scheduleEnd",
            "allowStartover")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
            emptySet(), "scheduleStart")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "allowStartover")

    @Volatile
    private var constructorRef: Constructor<Airing>? = null

    override fun fromJson(reader: JsonReader): Airing {
        var scheduleStart: DateTime? = null
        var scheduleEnd: DateTime? = null
        // Nullable so that a missing allowStartover can be told apart from false.
        var allowStartover: Boolean? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    scheduleStart = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    scheduleEnd = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                // Reading this key clears no mask bit, because the constructor gives it no
                // default.
                2 -> allowStartover = booleanAdapter.fromJson(reader) ?: throw
                        JsonExceptions.unexpectedNull("allowStartover", "allowStartover", reader)
            }
        }
        reader.endObject()
        // True only when both schedule keys appeared. Example: a body with only allowStartover
        // leaves mask0 at -1, so the defaults constructor fills both times with null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            Airing(scheduleStart = scheduleStart, scheduleEnd = scheduleEnd, allowStartover =
            allowStartover ?: throw JsonExceptions.missingProperty("allowStartover", "allowStartover", reader))
        } else {
            // The boolean parameter is looked up as the primitive type to match the constructor
            // signature, followed by the Int mask and the marker parameter.
            val localConstructor: Constructor<Airing> = this.constructorRef ?:
            Airing::class.java.getDeclaredConstructor(DateTime::class.java, DateTime::class.java, Boolean::class.javaPrimitiveType, Integer.TYPE, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(scheduleStart, scheduleEnd, allowStartover ?: throw
                    JsonExceptions.missingProperty("allowStartover", "allowStartover", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Airing?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("scheduleStart")
        nullableDateTimeAdapter.toJson(writer, value.scheduleStart)
        writer.name("scheduleEnd")
        nullableDateTimeAdapter.toJson(writer, value.scheduleEnd)
        writer.name("allowStartover")
        booleanAdapter.toJson(writer, value.allowStartover)
        writer.endObject()
    }

    /**
     * 28 is the exact length of GeneratedJsonAdapter(Airing).
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Airing").append(')')
    }
}
