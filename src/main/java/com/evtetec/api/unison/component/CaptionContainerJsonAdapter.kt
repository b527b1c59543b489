/*
 * Converts a CaptionContainer to and from a JSON object whose single meaningful key is "caption".
 * The value is handed to the Moshi adapter for Caption. Any other key is skipped. A JSON null for
 * "caption" throws while reading, and a missing "caption" throws once the object ends. Writing
 * produces an object with just that key.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.NullChecks

class CaptionContainerJsonAdapter(moshi: Moshi) : JsonAdapter<CaptionContainer>() {
    /**
     * Only one name is listed, so selectName returns either 0 for "caption" or -1 for a key to
     * skip.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("caption")
    private val captionAdapter: JsonAdapter<Caption> = moshi.adapter(Caption::class.java, emptySet(),
            "caption")

    override fun fromJson(reader: JsonReader): CaptionContainer {
        var caption: Caption? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When "caption" appears more than once, the last value read wins.
                0 -> caption = captionAdapter.fromJson(reader)
                        ?: throw JsonExceptions.unexpectedNull("caption",
                                "caption", reader)
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with caption still null and throws
        // missingProperty.
        return CaptionContainer(
                caption ?: throw JsonExceptions.missingProperty("caption", "caption",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: CaptionContainer?) {
        writeContainer(writer, value_)
    }

    /**
     * A null value is reported through NullChecks.fail and nothing is written.
     */
    fun writeContainer(writer: JsonWriter, value_: CaptionContainer?) {
        if (value_ == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        writer.beginObject()
        writer.name("caption")
        captionAdapter.toJson(writer, value_.caption)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 38 is 21 + 16 ("CaptionContainer") + 1.
        val sb: StringBuilder = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CaptionContainer")
        sb.append(')')
        return sb.toString()
    }
}
