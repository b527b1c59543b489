/*
 * Converts SgaiVodAdServiceInsertionPointContent to and from a JSON object with four keys, each
 * handled by an adapter fetched from Moshi at construction. Reading starts every field at the same
 * default as the data class constructor, then overwrites it for each recognised key and skips
 * unknown keys. An absent key therefore yields the default. The non-nullable type and
 * playoutRequired fields reject an explicit JSON null with an exception, while midrollIndex and
 * subtype accept it. Writing emits all four keys in a fixed order.
 */
package com.jalnovo.sdk.internal.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class SgaiVodAdServiceInsertionPointContentJsonAdapter(moshi: Moshi) : JsonAdapter<SgaiVodAdServiceInsertionPointContent>() {

    private val options = JsonReader.Options.of("midrollIndex", "type", "subtype", "playoutRequired")

    /**
     * javaObjectType requests the boxed Integer adapter, which can yield null, rather than the
     * primitive int one.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "midrollIndex")

    private val insertionPointContentTypeAdapter: JsonAdapter<InsertionPointContentType> =
            moshi.adapter(InsertionPointContentType::class.java, emptySet(), "type")

    private val nullableInsertionPointContentSubtypeAdapter: JsonAdapter<InsertionPointContentSubtype?> =
            moshi.adapter(InsertionPointContentSubtype::class.java, emptySet(), "subtype")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "playoutRequired")

    override fun fromJson(reader: JsonReader): SgaiVodAdServiceInsertionPointContent {

        reader.beginObject()

        var midrollIndex: Int? = null

        // Mirrors the constructor defaults; for example {"midrollIndex":2} yields type
        // AUXILIARY_CONTENT, subtype null and playoutRequired false.
        var type: InsertionPointContentType = InsertionPointContentType.AUXILIARY_CONTENT

        var subtype: InsertionPointContentSubtype? = null

        var playoutRequired: Boolean = false


        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> midrollIndex = nullableIntAdapter.fromJson(reader)

                // A present but null type throws, unlike an absent type, which keeps the default.
                1 -> type = insertionPointContentTypeAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("type", "type", reader)

                2 -> subtype = nullableInsertionPointContentSubtypeAdapter.fromJson(reader)

                // Same rule as type: an explicit null throws, a missing key leaves false.
                3 -> playoutRequired = booleanAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("playoutRequired", "playoutRequired", reader)

                -1 -> {

                    // The unknown name and its value are both discarded so the loop resumes at the
                    // next key.
                    reader.skipName()

                    reader.skipValue()

                }

            }

        }

        reader.endObject()

        // Every argument is passed explicitly, so the constructor defaults are never used here;
        // the local initial values take their place.
        return SgaiVodAdServiceInsertionPointContent(

                midrollIndex = midrollIndex,

                type = type,

                subtype = subtype,

                playoutRequired = playoutRequired

        )

    }


    override fun toJson(writer: JsonWriter, value_: SgaiVodAdServiceInsertionPointContent?) {

        if (value_ == null) {

            // Only a non-null object is written; a null top-level value needs a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("midrollIndex")

        nullableIntAdapter.toJson(writer, value_.midrollIndex)

        writer.name("type")

        insertionPointContentTypeAdapter.toJson(writer, value_.type)

        writer.name("subtype")

        nullableInsertionPointContentSubtypeAdapter.toJson(writer, value_.subtype)

        writer.name("playoutRequired")

        booleanAdapter.toJson(writer, value_.playoutRequired)

        writer.endObject()

    }


    override fun toString(): String = "GeneratedJsonAdapter(SgaiVodAdServiceInsertionPointContent)"

}
