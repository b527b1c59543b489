/*
 * Converts a JSON object with the keys interstitial_type, break_index and content_type to and from
 * a MediaXInterstitialLivePayload. It hands each value to an adapter that Moshi looks up once,
 * when this adapter is built. fromJson gathers the values into nullable locals and builds the
 * payload only after endObject, so all three keys are required but may come in any order.
 */
package com.jalvivik.nve.player.mel.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.ContentType
import unnamed.JsonExceptions

internal class MediaXInterstitialLivePayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<MediaXInterstitialLivePayload>() {
    /**
     * selectName returns the position in this list, and the when branches in fromJson match it: 0
     * is interstitial_type, 1 is break_index and 2 is content_type. Reordering the list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "interstitial_type", "break_index", "content_type",
        )
    private val mediaXLiveInterstitialTypeAdapter:
            JsonAdapter<MediaXLiveInterstitialType> =
        moshi.adapter(
            MediaXLiveInterstitialType::class.java,
            emptySet(),
            "interstitialType",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "breakIndex",
        )
    private val contentTypeAdapter: JsonAdapter<ContentType> =
        moshi.adapter(
            ContentType::class.java,
            emptySet(),
            "contentType",
        )

    override fun fromJson(reader: JsonReader): MediaXInterstitialLivePayload {
        reader.beginObject()
        var interstitialType: MediaXLiveInterstitialType? = null
        var breakIndex: Int? = null
        var contentType: ContentType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once through unexpectedNull, while an
                // absent key is only caught after the loop. If a key appears twice, the last value
                // wins.
                0 -> interstitialType =
                    mediaXLiveInterstitialTypeAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull(
                            "interstitialType", "interstitial_type", reader
                        )
                1 -> breakIndex = intAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "breakIndex", "break_index", reader
                    )
                2 -> contentType = contentTypeAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull(
                        "contentType", "content_type", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, because skipping only the name would leave its value
                    // as the next token for selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right, so {"break_index":2} throws missingProperty for
        // interstitialType first.
        return MediaXInterstitialLivePayload(
            interstitialType = interstitialType ?: throw JsonExceptions.missingProperty(
                "interstitialType", "interstitial_type", reader
            ),
            breakIndex = breakIndex ?: throw JsonExceptions.missingProperty(
                "breakIndex", "break_index", reader
            ),
            contentType = contentType ?: throw JsonExceptions.missingProperty(
                "contentType", "content_type", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaXInterstitialLivePayload?) {
        if (value_ == null) {
            // Only non-null payloads can be written; nullable use needs nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interstitial_type")
        mediaXLiveInterstitialTypeAdapter.toJson(
            writer,
            value_.interstitialType
        )
        writer.name("break_index")
        intAdapter.toJson(writer, value_.breakIndex)
        writer.name("content_type")
        contentTypeAdapter.toJson(writer, value_.contentType)
        writer.endObject()
    }

    /**
     * The capacity 51 is the exact length of the result: 21 for the prefix, 29 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(")
                .append("MediaXInterstitialLivePayload")
                .append(')')
        }
}
