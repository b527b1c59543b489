/*
 * Moshi adapter that reads and writes ThumbnailManifest as a JSON object with a single "bifs"
 * field. The list inside is delegated to a list adapter from Moshi. Unknown fields are skipped. A
 * missing or null "bifs" fails the read, because the property has no default value.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

class ThumbnailManifestJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailManifest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bifs")

    private val listOfBifThumbnailSetAdapter: JsonAdapter<List<BifThumbnailSet>>
     = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, BifThumbnailSet::class.java),
        emptySet(), "bifs")

    override fun fromJson(reader: JsonReader): ThumbnailManifest {
        var bifs: List<BifThumbnailSet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for bifs throws here; an absent key is caught after
                    // the loop.
                    bifs = listOfBifThumbnailSetAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("bifs", "bifs", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "bifs" appears more than once, the last value wins; if it never appears,
        // missingProperty is thrown.
        return ThumbnailManifest(
                bifs = bifs ?: throw JsonExceptions.missingProperty("bifs", "bifs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ThumbnailManifest?) {
        if (value_ == null) {
             // A null manifest throws rather than being written as JSON null.
             NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("bifs")
            listOfBifThumbnailSetAdapter.toJson(writer, value_.bifs)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(ThumbnailManifest)")
    }
}
