/*
 * Reads and writes BlogEntryEntityResponse as a JSON object whose only known key, "blogEntry", is
 * handled by the Moshi adapter for BlogEntry. fromJson keeps the last value seen for that key and
 * skips every other name along with its value. The key must be present and non-null.
 */
package com.evtetec.api.unison.entity.blog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

class BlogEntryEntityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlogEntryEntityResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("blogEntry")
    private val blogEntryAdapter: JsonAdapter<BlogEntry> =
        moshi.adapter(BlogEntry::class.java, emptySet(), "blogEntry")

    override fun fromJson(reader: JsonReader): BlogEntryEntityResponse {
        reader.beginObject()
        var blogEntry: BlogEntry? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws unexpectedNull. If the key never appears, the check at
                // construction throws missingProperty instead.
                0 -> blogEntry = blogEntryAdapter.fromJson(reader)
                    ?: throw JsonExceptions.unexpectedNull("blogEntry", "blogEntry", reader)
                
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        
        return BlogEntryEntityResponse(
            blogEntry = blogEntry ?: throw JsonExceptions.missingProperty("blogEntry", "blogEntry", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: BlogEntryEntityResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("blogEntry")
        blogEntryAdapter.toJson(writer, value.blogEntry)
        writer.endObject()
    }

    /**
     * 45 = a 20-character prefix + 2 parentheses + the 23-character type name.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter").append('(').append("BlogEntryEntityResponse").append(')')
    }
}
