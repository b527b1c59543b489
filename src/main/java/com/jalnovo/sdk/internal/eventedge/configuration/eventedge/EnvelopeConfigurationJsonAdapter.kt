/*
 * Reads and writes EnvelopeConfiguration with Moshi field by field. fromJson matches names against
 * a fixed option list and records in a bit mask which of the four constructor parameters were
 * present. It then calls the primary constructor, or, when some are missing, the Kotlin
 * default-argument constructor so the data class defaults fill the gaps. toJson always writes all
 * four fields in the same order.
 */
package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

@Suppress("DEPRECATION")
internal class EnvelopeConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EnvelopeConfiguration>() {
    /**
     * The order here fixes the indices 0 to 3 in fromJson and the bit each field clears.
     */
    private val options = JsonReader.Options.of(
        "categories",
        "bufferDefaults",
        "outboundEnabled",
        "validationAllowed"
    )
    private val nullableMapOfStringEnvelopeCategoryConfigurationAdapter = moshi.adapter<Map<String, EnvelopeCategoryConfiguration>?>(
        ParameterizedTypes.newParameterizedType(
            Map::class.java,
            String::class.java,
            EnvelopeCategoryConfiguration::class.java,
        ),
        emptySet(),
        "categories"
    )
    private val envelopeBufferConfigurationAdapter = moshi.adapter<EnvelopeBufferConfiguration>(EnvelopeBufferConfiguration::class.java,
        emptySet(), "bufferDefaults")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "outboundEnabled")

    /**
     * The lookup of the default-argument constructor is cached here. Volatile makes a stored
     * reference visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EnvelopeConfiguration>? = null

    override fun fromJson(reader: JsonReader): EnvelopeConfiguration {
        var categories: Map<String, EnvelopeCategoryConfiguration>? = null
        var bufferDefaults: EnvelopeBufferConfiguration? = null
        var outboundEnabled = false
        var validationAllowed = false

        // each set bit marks a constructor parameter that was not read and keeps its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categories = nullableMapOfStringEnvelopeCategoryConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    bufferDefaults = envelopeBufferConfigurationAdapter.fromJson(reader)
                    // bufferDefaults and both flags must not be null when present, and a JSON null
                    // throws instead of falling back to the default.
                    if (bufferDefaults == null) {
                        throw JsonExceptions.unexpectedNull("bufferDefaults", "bufferDefaults", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    outboundEnabled = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("outboundEnabled", "outboundEnabled", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    validationAllowed = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("validationAllowed", "validationAllowed", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()

        // When all four are read, only the high bits remain, which equals 15.inv(). For example,
        // {"outboundEnabled":true} clears bit 2, giving -5, so bits 0, 1 and 3 tell the default
        // constructor to use null categories, a fresh EnvelopeBufferConfiguration and false for
        // validationAllowed.
        return if (mask0 == 15.inv()) {
            EnvelopeConfiguration(
                categories,
                bufferDefaults!!,
                outboundEnabled,
                validationAllowed
            )
        } else {
            // The parameter list mirrors the primary constructor plus an int mask and a marker
            // argument, and it must change whenever the properties of EnvelopeConfiguration do.
            val constructor: Constructor<EnvelopeConfiguration> = constructorRef ?: EnvelopeConfiguration::class.java.getDeclaredConstructor(
                Map::class.java,
                EnvelopeBufferConfiguration::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The constructor ignores values in defaulted slots, such as a null bufferDefaults,
            // because their mask bits are set. The trailing null fills the marker slot.
            constructor.newInstance(
                categories,
                bufferDefaults,
                outboundEnabled,
                validationAllowed,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EnvelopeConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // categories is written even when null, and combinedEnvelopes is never written.
        writer.name("categories")
        nullableMapOfStringEnvelopeCategoryConfigurationAdapter.toJson(writer, value.categories)
        writer.name("bufferDefaults")
        envelopeBufferConfigurationAdapter.toJson(writer, value.bufferDefaults)
        writer.name("outboundEnabled")
        booleanAdapter.toJson(writer, value.outboundEnabled)
        writer.name("validationAllowed")
        booleanAdapter.toJson(writer, value.validationAllowed)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EnvelopeConfiguration)"
    }
}
