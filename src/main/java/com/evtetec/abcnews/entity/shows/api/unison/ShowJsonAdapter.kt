/*
 * Reads and writes Show as a JSON object with string fields "id" and "title", both handled by one
 * String adapter. Reading accepts the keys in any order, skips unknown ones, and requires both to
 * be present and non-null. Writing always emits id and then title.
 */
package com.evtetec.abcnews.entity.shows.api.unison

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class ShowJsonAdapter(moshi: Moshi) : JsonAdapter<Show>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): Show {
    var id: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws unexpectedNull at once; for {"title":"T","id":"7"}
        // branch 1 and then branch 0 run, yielding Show(id = "7", title = "T").
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("title", "title",
            reader)
        -1 -> { reader.skipName()
                reader.skipValue()
              }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after endObject, so an object holding only "id" reports
    // "title" as missing.
    return Show(
        id = id ?: throw JsonExceptions.missingProperty("id", "id", reader),
        title = title ?: throw JsonExceptions.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Show?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Show").append(')')
  }
}
