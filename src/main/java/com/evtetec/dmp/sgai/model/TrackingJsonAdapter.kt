/*
 * Converts Tracking to and from a JSON object keyed event-type, tracking-urls and event-id.
 * fromJson reads fields in any order into locals, skips unknown names, then checks the required
 * ones; toJson writes all three in a fixed order. A field-presence mask picks between the plain
 * constructor and a defaults-aware one, which is found by reflection once and then cached.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/**
 * Moshi adapter that reads and writes [Tracking] with its JSON field names.
 */
class TrackingJsonAdapter(moshi: Moshi) : JsonAdapter<Tracking>() {
    /**
     * Holds the defaults-aware constructor after its first lookup; it is volatile so other threads
     * see it, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Tracking>? = null

    /**
     * selectName returns the index of the matched name in this list, so branches 0, 1 and 2 in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("event-type", "tracking-urls", "event-id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "eventType"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(), "urls"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "eventId"
    )

    override fun fromJson(reader: JsonReader): Tracking {
        reader.beginObject()

        // Each local stays null until its name is read; a repeated name overwrites the earlier
        // value, so the last one wins.
        var stringAdapterValue: String? = null
        var listOfStringAdapterValue: List<String>? = null
        var nullableStringAdapterValue: String? = null
        // Bit of the defaulted parameter, cleared once its field was read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> // A null value fails right away.
                    stringAdapterValue =
                        stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "eventType", "event-type", reader
                        )
                1 -> // A null value fails right away.
                    listOfStringAdapterValue =
                        listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull(
                            "urls", "tracking-urls", reader
                        )
                2 -> {
                    // If this parsed as null, it will successfully parse as null.
                    nullableStringAdapterValue = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 4, the third parameter's bit, turns -1 into -5 and marks
                    // event-id as read even when its value was null.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -5 means event-id appeared, so the plain constructor is used. For example,
        // {"event-type":"x","tracking-urls":[]} leaves mask0 at -1 and takes the defaults path
        // below.
        if (mask0 == -5) {
            val eventType = stringAdapterValue ?: throw JsonExceptions.missingProperty(
                "eventType", "event-type", reader
            )
            val urls = listOfStringAdapterValue ?: throw JsonExceptions.missingProperty(
                "urls", "tracking-urls", reader
            )
            val eventId = nullableStringAdapterValue

            return Tracking(eventType, urls, eventId)
        }

        // Missing fields take their defaults through the synthetic constructor.
        val localConstructor = constructorRef ?: Tracking::class.java.getDeclaredConstructor(
            String::class.java, List::class.java, String::class.java,
            Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // A required field that never appeared fails here with missingProperty; an explicit null
        // fails earlier, inside the loop, with unexpectedNull.
        val eventType = stringAdapterValue ?: throw JsonExceptions.missingProperty(
            "eventType", "event-type", reader
        )
        val urls = listOfStringAdapterValue ?: throw JsonExceptions.missingProperty(
            "urls", "tracking-urls", reader
        )
        // Bit 4 of mask0 is still set, so eventId takes its default of null; the last argument
        // fills the marker parameter.
        return localConstructor.newInstance(eventType, urls, nullableStringAdapterValue, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Tracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as options, and event-id goes to the nullable
        // adapter even when it is null.
        writer.beginObject()
        writer.name("event-type")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("tracking-urls")
        listOfStringAdapter.toJson(writer, value_.urls)
        writer.name("event-id")
        nullableStringAdapter.toJson(writer, value_.eventId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(Tracking)"
}
