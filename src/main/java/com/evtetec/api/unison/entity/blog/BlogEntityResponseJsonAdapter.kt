/*
 * Converts BlogEntityResponse to and from a JSON object keyed "blog" and "associated". The
 * constructor fetches one Moshi adapter per property, and each value is handed to it. fromJson
 * collects recognised values into locals, skips all other names, and builds the response only
 * after endObject. toJson writes both keys in a fixed order.
 */
package com.evtetec.api.unison.entity.blog

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BlogEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blog", "associated")
    private val blogAdapter: JsonAdapter<Blog> = moshi.adapter(Blog::class.java, emptySet(), "blog")
    private val associatedAdapter: JsonAdapter<Associated> =
        moshi.adapter(Associated::class.java, emptySet(), "associated")

    override fun fromJson(reader: JsonReader): BlogEntityResponse {
        reader.beginObject()
        var blog: Blog? = null
        var associated: Associated? = null
        
        while (reader.hasNext()) {
            // selectName returns the matching index into options, or -1 for an unknown name. A
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once. An absent key fails later as a missing
                // property.
                0 -> blog = blogAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("blog", "blog", reader)
                
                1 -> associated = associatedAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("associated", "associated", reader)
                
                -1 -> {
                    // On -1 the name has not been consumed, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        // A missing "associated" falls back to the default value.
        return BlogEntityResponse(
            blog = blog ?: throw JsonExceptions.missingProperty("blog", "blog", reader),
            associated = associated ?: Associated()
        )
    }
    
    override fun toJson(writer: JsonWriter, value: BlogEntityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blog")
        blogAdapter.toJson(writer, value.blog)
        writer.name("associated")
        associatedAdapter.toJson(writer, value.associated)
        writer.endObject()
    }

    /**
     * The capacity of 40 is the exact length: a 20-character prefix, 2 parentheses and the
     * 18-character type name.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("BlogEntityResponse").append(')')
    }
}
