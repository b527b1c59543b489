/*
 * Converts PullQuoteComponent to and from JSON with the keys "type", "data" and "refresh", handing
 * each value to an adapter from the supplied Moshi. fromJson requires type and data, rejects
 * explicit nulls for them, and records in a bitmask whether refresh was read. That mask chooses
 * between the ordinary constructor and Kotlin's default-arguments constructor. The latter is found
 * by reflection and cached in a volatile field shared by all calls. toJson writes all three keys
 * in a fixed order.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

@Suppress("DEPRECATION")
public class PullQuoteComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PullQuoteComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "data", "refresh")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "type")

    private val dataAdapter: JsonAdapter<PullQuote> =
        moshi.adapter<PullQuote>(PullQuote::class.java, emptySet(), "data")

    private val refreshAdapter: JsonAdapter<Updates> =
        moshi.adapter<Updates>(Updates::class.java, emptySet(), "refresh")

    /**
     * Set on the first use of the reflective path. Concurrent first calls may each look it up, and
     * any of the results serves equally.
     */
    @Volatile
    private var constructor: Constructor<PullQuoteComponent>? = null


    public override fun fromJson(reader: JsonReader): PullQuoteComponent {
        var type: String? = null
        var data: PullQuote? = null
        var refresh: Updates? = null
        // With every bit set, every defaulted parameter takes its default. Bit 2 (value 4) stands
        // for refresh, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw JsonExceptions.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    data = this.dataAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonExceptions.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    refresh = this.refreshAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is JSON null, so an explicit "refresh":
                    // null counts as supplied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example: type, data and refresh all present leave mask0 at 0xfffffffb, which takes the
        // direct call. Without a refresh key mask0 stays -1, and the reflective call lets refresh
        // default.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            PullQuoteComponent(
                type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data = data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh = refresh
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lookup cached)
            val localConstructor: Constructor<PullQuoteComponent> =
                this.constructor ?: PullQuoteComponent::class.java.getDeclaredConstructor(String::class.java, PullQuote::class.java, Updates::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            
            // Arguments match the looked-up constructor: the three fields, then the mask, then
            // null for the marker parameter. Type and data are still checked first, so a missing
            // key throws missingProperty.
            localConstructor.newInstance(
                type ?: throw JsonExceptions.missingProperty("type", "type", reader),
                data ?: throw JsonExceptions.missingProperty("data_", "data", reader),
                refresh,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that allow null must wrap this
     * adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: PullQuoteComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("data")
        this.dataAdapter.toJson(writer, value.data)
        writer.name("refresh")
        this.refreshAdapter.toJson(writer, value.refresh)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("PullQuoteComponent").append(')')
        }
}
