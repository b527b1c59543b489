/*
 * Converts SgaiVodInsertionPoint to and from a JSON object with the keys id, offset, placement and
 * content, using one delegate adapter per field type, all obtained from Moshi at construction.
 * fromJson accepts the keys in any order and records which ones it has seen in a bit mask. If all
 * four appeared, it calls the primary constructor. Otherwise it calls a reflectively found
 * constructor that applies the data class defaults to the missing keys. toJson always writes all
 * four keys in a fixed order.
 */
package com.evtetec.dmp.internal.pbo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class SgaiVodInsertionPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SgaiVodInsertionPoint>() {
    /**
     * Looked up on the first read that lacks a key and reused afterwards; two threads may both do
     * the lookup, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SgaiVodInsertionPoint>? = null

    /**
     * The positions here are the indexes that selectName returns, so they must match the when
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "offset", "placement",
            "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    private val insertionPointPlacementAdapter: JsonAdapter<InsertionPointPlacement> =
            moshi.adapter(InsertionPointPlacement::class.java, emptySet(), "placement")

    private val listOfSgaiVodInsertionPointContentAdapter:
            JsonAdapter<List<SgaiVodInsertionPointContent>> =
            moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java,
                    SgaiVodInsertionPointContent::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): SgaiVodInsertionPoint {
        // Starts at 0, the constructor default, and as a primitive it needs no null check when the
        // object is built.
        var offset: Int = 0
        reader.beginObject()
        var id: String? = null
        var placement: InsertionPointPlacement? = null
        var content: List<SgaiVodInsertionPointContent>? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the empty-string
                    // default; a repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("offset", "offset", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    placement = insertionPointPlacementAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("placement", "placement", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    content = listOfSgaiVodInsertionPointContentAdapter.fromJson(reader) ?:
                            throw JsonExceptions.unexpectedNull("content", "content", reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its four low bits cleared, meaning every key was read; the !! below
        // cannot fail because each bit is cleared only after a non-null assignment.
        if (mask0 == -16) {
            return SgaiVodInsertionPoint(
                    id = id!!,
                    offset = offset,
                    placement = placement!!,
                    content = content!!
                    )
        }
        // Some properties were absent; the synthetic constructor fills in their defaults.
        val localConstructor: Constructor<SgaiVodInsertionPoint> = this.constructorRef ?:
                SgaiVodInsertionPoint::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, InsertionPointPlacement::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: if only id and offset were present, mask0 is -4, so bits 4 and 8 stay set and
        // the constructor supplies MIDROLL for placement and an empty list for content.
        return localConstructor.newInstance(id, offset, placement, content, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: SgaiVodInsertionPoint?) {
        // Null values are rejected here; a nullSafe() wrapper handles them before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("placement")
        insertionPointPlacementAdapter.toJson(writer, value_.placement)
        writer.name("content")
        listOfSgaiVodInsertionPointContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact result length: 21 characters for the prefix, 21 for the class name and 1
        // for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SgaiVodInsertionPoint").append(')')
        }
    }
}
