/*
 * Reads and writes Note as a JSON object with plaintext, title, links and styling keys. One String
 * adapter serves both text fields, and parameterized List adapters handle links and styling.
 * Unlike the component adapters, it does not check plaintext or title for null or absence and
 * passes them through as they are. A bit mask records whether links and styling were read, and it
 * decides between the public constructor and a cached synthetic constructor that applies defaults
 * for absent lists.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpanStyle
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

/** Moshi codegen adapter for the [Note] class. */
class NoteJsonAdapter(moshi: Moshi) : JsonAdapter<Note>() {
    /**
     * The indices 0 to 3 that selectName returns map to plaintext, title, links and styling in the
     * when below, so this order matters.
     */
    private val options = JsonReader.Options.of("plaintext", "title", "links", "styling")

    private val plaintextAdapter = moshi.adapter<String>(String::class.java, emptySet(), "plaintext")
    private val linkAdapter = moshi.adapter<List<Link>>(
        ParameterizedTypes.newParameterizedType(
            List::class.java,
            Link::class.java
        ), emptySet(), "links"
    )
    private val stylingAdapter = moshi.adapter<List<FormattedTextSpanStyle>>(
        ParameterizedTypes.newParameterizedType(
            List::class.java,
            FormattedTextSpanStyle::class.java
        ), emptySet(), "styling"
    )

    override fun fromJson(reader: JsonReader): Note? {
        // Cleared bits mark defaulted parameters that were read from the JSON.
        var mask = -1
        
        var plaintext: String? = null
        var title: String? = null
        var links: List<Link>? = null
        var styling: List<FormattedTextSpanStyle>? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> plaintext = plaintextAdapter.fromJson(reader)
                1 -> title = plaintextAdapter.fromJson(reader)
                2 -> {
                    links = linkAdapter.fromJson(reader)
                    // Bits 4 and 8 mark the third and fourth constructor parameters, links and
                    // styling. A JSON null for either one still clears its bit, so null is passed
                    // rather than a default.
                    mask = mask and 4.inv()
                }
                3 -> {
                    styling = stylingAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both lists were present. If only links
        // appeared, the mask is -5, and the synthetic constructor receives it so that the
        // parameter behind bit 8 takes its declared default.
        return if (mask == -13) {
            Note(plaintext, title, links, styling)
        } else {
            @Suppress("UNCHECKED_CAST") val ctor = constructor ?: Note::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER
            )
                .apply { constructor = this }
            // The trailing null fills the DefaultConstructorMarker slot that the synthetic
            // constructor's signature requires.
            ctor.newInstance(plaintext, title, links, styling, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Note?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("plaintext")
        plaintextAdapter.toJson(writer, value_.plaintext)
        writer.name("title")
        plaintextAdapter.toJson(writer, value_.title)
        writer.name("links")
        linkAdapter.toJson(writer, value_.links)
        writer.name("styling")
        stylingAdapter.toJson(writer, value_.styling)
        writer.endObject()
    }

    // Cached synthetic constructor used when default values are needed.
    @Volatile
    private var constructor: Constructor<Note>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(Note)"
    }
}
