/*
 * Converts SelectedFilter to and from a JSON object with the keys query and value. fromJson reads
 * both string fields through one shared adapter, skips unknown keys and requires both keys to be
 * present and non-null. toJson writes query and then value.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

public class SelectedFilterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("query", "value")

  /**
   * A single String adapter serves both fields, since they share a type and have no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

  override fun fromJson(reader: JsonReader): SelectedFilter {
    reader.beginObject()
    var query: String? = null
    var value_: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> query = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("query", "query", reader)
        // The property name appears as value__ in error messages, while the JSON key stays value.
        1 -> value_ = stringAdapter.fromJson(reader) ?:
            throw JsonExceptions.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks either key fails here, after the whole object has been consumed.
    return SelectedFilter(
        query = query ?: throw JsonExceptions.missingProperty("query", "query", reader),
        value = value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SelectedFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("value")
    stringAdapter.toJson(writer, value_.`value`)
    writer.endObject()
  }

  /**
   * The capacity is 21 + 14 + 1 = 36 characters, exactly the length of the result.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SelectedFilter").append(')') }
}
