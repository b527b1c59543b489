/*
 * Converts HomeLocation to and from a JSON object using one String adapter and one nullable
 * Boolean adapter from Moshi. fromJson requires countryCode, accepts adsSupported as true, false,
 * null or absent, and skips unknown keys. toJson writes countryCode first and then adsSupported.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonErrors

class HomeLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "adsSupported")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    /**
     * The boxed Boolean type lets a JSON null decode to null, so adsSupported can hold true, false
     * or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adsSupported")

    override fun fromJson(reader: JsonReader): HomeLocation {
        var countryCode: String? = null
        var adsSupported: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A countryCode that is present but null fails here, while a missing one fails
                    // only after endObject.
                    countryCode = stringAdapter.fromJson(reader)
                    if (countryCode == null) {
                        throw JsonErrors.unexpectedNull("countryCode", "countryCode", reader)
                    }
                }
                1 -> adsSupported = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"countryCode":"SE"} the result is HomeLocation("SE", null).
        return HomeLocation(
            countryCode = countryCode ?: throw JsonErrors.missingProperty("countryCode", "countryCode", reader),
            adsSupported = adsSupported,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("adsSupported")
        nullableBooleanAdapter.toJson(writer, value_.adsSupported)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HomeLocation").append(')')
    }
}
