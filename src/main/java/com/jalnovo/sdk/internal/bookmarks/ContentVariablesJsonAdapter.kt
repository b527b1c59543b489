/*
 * Converts ContentVariables to and from a JSON object keyed by contentId, delegating the list
 * itself to Moshi's List<String> adapter. fromJson scans every name, and a repeated contentId
 * overwrites the earlier one.
 */
package com.jalnovo.sdk.internal.bookmarks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class ContentVariablesJsonAdapter(moshi: Moshi) : JsonAdapter<ContentVariables>() {
  /**
   * selectName returns 0 for contentId and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "contentId")

  override fun fromJson(reader: JsonReader): ContentVariables {
    var contentId: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentId = listOfStringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("contentId", "contentId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails while reading, and an absent key fails here with missingProperty.
    return ContentVariables(
        contentId = contentId ?: throw JsonExceptions.missingProperty("contentId",
            "contentId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentVariables?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    listOfStringAdapter.toJson(writer, value_.contentId)
    writer.endObject()
  }

  /**
   * Capacity 38 fits the whole result: 21 characters of prefix, 16 of ContentVariables and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentVariables").append(')') }
}
