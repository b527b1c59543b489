/*
 * Converts SessionFeatures to and from a JSON object with the keys coPlay, download and noAds.
 * fromJson stores each flag in a nullable local as its key appears and skips unknown keys. It
 * builds the object only after the closing brace, and only if every flag was seen. All three flags
 * share one boolean adapter, and toJson writes them in a fixed order.
 */
package com.jalnovo.sdk.orchestration.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class SessionFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionFeatures>() {
    /**
     * selectName maps coPlay, download and noAds to 0, 1 and 2 in this order, so the when branches
     * below must use the same indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coPlay", "download", "noAds")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "coPlay"
    )

    override fun fromJson(reader: JsonReader): SessionFeatures {
        reader.beginObject()
        // Nullable locals let a missing key be told apart from a false value. For example,
        // {"coPlay":true,"download":false} ends with noAds still null, so missingProperty is
        // thrown.
        var coPlay: Boolean? = null
        var download: Boolean? = null
        var noAds: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> coPlay = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("coPlay", "coPlay", reader)
                1 -> download = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("download", "download", reader)
                2 -> noAds = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("noAds", "noAds", reader)
            }
        }
        reader.endObject()
        return SessionFeatures(
            coPlay = coPlay ?: throw JsonExceptions.missingProperty("coPlay", "coPlay", reader),
            download = download ?: throw JsonExceptions.missingProperty("download", "download", reader),
            noAds = noAds ?: throw JsonExceptions.missingProperty("noAds", "noAds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionFeatures?) {
        // A null value is not written as JSON null. It is handed to NullChecks.throwNullPointer
        // instead.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("coPlay")
        booleanAdapter.toJson(writer, value_.coPlay)
        writer.name("download")
        booleanAdapter.toJson(writer, value_.download)
        writer.name("noAds")
        booleanAdapter.toJson(writer, value_.noAds)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).apply { append("GeneratedJsonAdapter(SessionFeatures)")
        }.toString()
    }
}
