/*
 * Converts Location to and from a JSON object one property at a time. fromJson matches each key
 * against options and hands its value to that field's delegate adapter, then builds the Location
 * once the object closes. toJson writes all five properties in a fixed order. The delegate
 * adapters are looked up once from the given Moshi when this adapter is built, and are reused on
 * every call.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullValueErrors

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Indices 0 to 4 follow this name order and must match the when branches in fromJson;
     * reordering one without the other sends values to the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryCode", "dma", "type", "zipCode", "adsSupported")

    /**
     * Shared by countryCode and zipCode, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "countryCode")
    /**
     * javaObjectType requests the boxed Integer, so a JSON null can come back as null instead of
     * needing a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "dma")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "adsSupported")

    override fun fromJson(reader: JsonReader): Location {
        var countryCode: String? = null
        var dma: Int? = null
        var type: String? = null
        var zipCode: String? = null
        var adsSupported: Boolean? = null
        reader.beginObject()
        // A key that appears twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> countryCode = nullableStringAdapter.fromJson(reader)
                 1 -> dma = nullableIntAdapter.fromJson(reader)
                 2 -> {
                     // type is non-null in the model, so an explicit JSON null fails here at once,
                     // while a missing type key is only caught after the object ends.
                     type = stringAdapter.fromJson(
                         reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)
                 }
                 3 -> zipCode = nullableStringAdapter.fromJson(reader)
                 4 -> adsSupported = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every other property stays null when absent; for example {"type":"x"} yields a Location
        // with only type set.
        return Location(
            countryCode = countryCode,
            dma = dma,
            type = type ?: throw JsonExceptions.missingProperty("type", "type", reader),
            zipCode = zipCode,
            adsSupported = adsSupported)
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            // For a null value nothing is written; the method returns right after reporting.
            NullValueErrors.report("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("dma")
        nullableIntAdapter.toJson(writer, value_.dma)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("adsSupported")
        nullableBooleanAdapter.toJson(writer, value_.adsSupported)
        writer.endObject()
    }

    /**
     * Capacity 30 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 8
     * of "Location" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }
}
