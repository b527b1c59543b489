/*
 * Maps UrlContainer to a JSON object whose "components" key holds the wrapped Url, matching the
 * JsonName on the actual property. The nested value goes through the Url adapter that Moshi
 * supplies. This class handles the surrounding object, unknown keys and the required-property
 * checks.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

/**
 * @suppress
 */
internal class UrlContainerJsonAdapter(moshi: Moshi) : JsonAdapter<UrlContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("components")
    private val componentsAdapter: JsonAdapter<Url> = moshi.adapter(Url::class.java, emptySet(),
        "actual")

    override fun fromJson(reader: JsonReader): UrlContainer {
        var url: Url? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                 // An explicit JSON null for "components" fails here instead of being treated as
                 // missing.
                 url = componentsAdapter.fromJson(reader) ?: throw unexpectedNull("actual_",
              "components", reader)
              }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        return UrlContainer(
            actual = url ?: throw missingProperty("actual_", "components", reader)
      )
    }

    override fun toJson(writer: JsonWriter, value: UrlContainer?) {
        // A null container is rejected instead of being written as JSON null, so callers who want
        // null output must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("components")
        componentsAdapter.toJson(writer, value.actual)
        writer.endObject()
    }

    /**
     * The capacity 34 equals the 21-character prefix plus 12 for the type name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UrlContainer").append(')') }
}
