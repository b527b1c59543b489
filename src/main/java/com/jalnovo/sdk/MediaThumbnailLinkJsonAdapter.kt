/*
 * Converts a thumbnail link between JSON and [MediaThumbnailLink]. fromJson collects the three
 * fields in locals, then builds the link once, choosing the constructor that leaves method at its
 * default when no method key was read. toJson names href, method and headers in that order.
 */
package com.jalnovo.sdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/** Reads and writes [MediaThumbnailLink]; an absent method is GET. */
class MediaThumbnailLinkJsonAdapter(moshi: Moshi) : JsonAdapter<MediaThumbnailLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href", "method", "headers")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "href")
    private val headersAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        ParameterizedTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "headers")

    override fun fromJson(reader: JsonReader): MediaThumbnailLink {
        var href: String? = null
        var method: String? = null
        var headers: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> href = stringAdapter.fromJson(reader)
                // Unlike href and headers, which may be null, a JSON null for method throws rather
                // than falling back to the default.
                1 -> method = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("method", "method", reader)
                2 -> headers = headersAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Named arguments skip method, so the class default applies: an object holding only href
        // "a" gives method GET and headers null.
        return if (method == null) MediaThumbnailLink(href = href, headers = headers) else MediaThumbnailLink(href, method, headers)
    }

    override fun toJson(writer: JsonWriter, value: MediaThumbnailLink?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("method")
        stringAdapter.toJson(writer, value.method)
        writer.name("headers")
        headersAdapter.toJson(writer, value.headers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MediaThumbnailLink)"
}
