/*
 * Converts PageInfo to and from a six-key JSON object using three adapters from Moshi. One String
 * adapter serves both cursors, one Boolean adapter both page flags, and one Int adapter both
 * counts. fromJson matches names by their index in options and builds PageInfo once the object
 * closes. writePageInfo, called from toJson, writes all six keys in the declared order.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PageInfo>() {
    /**
     * Each name's position is the index selectName yields: 0 and 3 are the cursors, 1 and 2 the
     * flags, and 4 and 5 the counts, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endCursor", "hasNextPage",
    "hasPreviousPage", "startCursor", "totalCount", "totalPages")

    private val endCursorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "endCursor")

    /**
     * javaObjectType requests the boxed java.lang.Boolean type, which matches the nullable
     * Boolean? fields this adapter serves.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNextPage")

    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): PageInfo {
        reader.beginObject()
        // Fields missing from the input stay null, so {"totalCount":3} yields a PageInfo with
        // totalCount 3 and the other five fields null.
        var endCursor: String? = null
        var hasNextPage: Boolean? = null
        var hasPreviousPage: Boolean? = null
        var startCursor: String? = null
        var totalCount: Int? = null
        var totalPages: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown field: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> endCursor = this.endCursorAdapter.fromJson(reader)
                1 -> hasNextPage = this.booleanAdapter.fromJson(reader)
                2 -> hasPreviousPage = this.booleanAdapter.fromJson(reader)
                3 -> startCursor = this.endCursorAdapter.fromJson(reader)
                4 -> totalCount = this.integerAdapter.fromJson(reader)
                5 -> totalPages = this.integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return PageInfo(
            endCursor = endCursor,
            hasNextPage = hasNextPage,
            hasPreviousPage = hasPreviousPage,
            startCursor = startCursor,
            totalCount = totalCount,
            totalPages = totalPages
        )
    }

    fun writePageInfo(writer: JsonWriter, value: PageInfo?) {
        // Null input throws; wrap the adapter in nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endCursor")
        this.endCursorAdapter.toJson(writer, value.endCursor)
        writer.name("hasNextPage")
        this.booleanAdapter.toJson(writer, value.hasNextPage)
        writer.name("hasPreviousPage")
        this.booleanAdapter.toJson(writer, value.hasPreviousPage)
        writer.name("startCursor")
        this.endCursorAdapter.toJson(writer, value.startCursor)
        writer.name("totalCount")
        this.integerAdapter.toJson(writer, value.totalCount)
        writer.name("totalPages")
        this.integerAdapter.toJson(writer, value.totalPages)
        writer.endObject()

    }


    override fun toJson(writer: JsonWriter, value: PageInfo?) {
        writePageInfo(writer, value)
    }

    /**
     * 30 is the label's length: 21 for GeneratedJsonAdapter( plus 8 for PageInfo plus 1.
     */
    override fun toString(): String =
    StringBuilder(30).append("GeneratedJsonAdapter(PageInfo)").toString()
}
