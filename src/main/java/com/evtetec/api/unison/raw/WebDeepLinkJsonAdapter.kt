/*
 * Converts WebDeepLink objects to and from a JSON object with one key, link. fromJson reads that
 * key if present, skips all others, and builds the result when the object ends. No bit mask or
 * reflective constructor is needed because link has no default value.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebDeepLinkJsonAdapter : JsonAdapter<WebDeepLink> {
    internal val options: JsonReader.Options = JsonReader.Options.of("link" )
    private val linkAdapter: JsonAdapter<String?>

    constructor(
        moshi: Moshi
    ){
        val type = String::class.java
        val annotations = emptySet<Annotation>()
        val fieldName = "link"

        linkAdapter = moshi.adapter<String?>(type, annotations, fieldName)
    }

    override fun fromJson(reader: JsonReader): WebDeepLink {
        reader.beginObject()
        var link: String? = null

        while(true){
            val hasNext = reader.hasNext()
            if (!hasNext) {
                reader.endObject()
                // An absent link key and an explicit JSON null both leave link as null here.
                val result: WebDeepLink = WebDeepLink(link)
                return result
            }

            when (reader.selectName(options)) {
                0 -> {
                    // A repeated link key is read again and its last value replaces the earlier
                    // one.
                    link = linkAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
    }

    /**
     * Always writes the link key, even when the value is null.
     */
    override fun toJson(writer: JsonWriter, value: WebDeepLink?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("link")
            linkAdapter.toJson(writer, value.link)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebDeepLink)"
    }
}
