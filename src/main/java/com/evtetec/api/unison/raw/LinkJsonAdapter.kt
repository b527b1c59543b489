/*
 * Converts Link objects to and from JSON objects through Moshi. One integer adapter is shared by
 * start and length, and url is handed to a Uri adapter. Keys may arrive in any order, unknown ones
 * are skipped, and every field may be missing or null.
 */
package com.evtetec.api.unison.raw

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {

    private val options = JsonReader.Options.of("start", "length", "url")

    /**
     * Asking for the boxed Integer type lets a JSON null decode to null for these nullable fields.
     */
    private val integerAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "start")

    /**
     * The Uri adapter is looked up once, when this adapter is built. A Moshi instance that cannot
     * supply one therefore fails at construction rather than on the first parse.
     */
    private val uriAdapter = moshi.adapter<Uri>(Uri::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): Link {
        var start: Int? = null
        var length: Int? = null
        var url: Uri? = null

        reader.beginObject()
        loop@while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = integerAdapter.fromJson(reader)
                1 -> length = integerAdapter.fromJson(reader)
                2 -> url = uriAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Link(
                start = start,
                length = length,
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        integerAdapter.toJson(writer, value_.start)
        writer.name("length")
        integerAdapter.toJson(writer, value_.length)
        writer.name("url")
        uriAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 26 is the exact length of the result: 21 prefix characters, 4 for Link and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Link").append(')')
    }

}
