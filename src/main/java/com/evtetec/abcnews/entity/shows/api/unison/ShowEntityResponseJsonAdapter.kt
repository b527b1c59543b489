/*
 * Converts between ShowEntityResponse and a JSON object holding a single "show" key, handing the
 * nested value to Moshi's adapter for Show. Reading skips any other key, while writing emits only
 * "show".
 */
package com.evtetec.abcnews.entity.shows.api.unison

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

internal class ShowEntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShowEntityResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("show")

  private val showAdapter: JsonAdapter<Show> = moshi.adapter(Show::class.java, emptySet(), "show")

  override fun fromJson(reader: JsonReader): ShowEntityResponse {
    var show: Show? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "show" and -1 for other keys, which it leaves unconsumed, so the
      // -1 branch skips the name and then its value; a repeated "show" keeps the last value.
      when (reader.selectName(options)) {
        0 -> show = showAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("show", "show", reader)
        -1 -> { reader.skipName()
                reader.skipValue()
              }
      }
    }
    reader.endObject()
    // A missing "show" key fails only here, after the object has ended, whereas an explicit JSON
    // null already failed inside the loop.
    return ShowEntityResponse(
        show = show ?: throw JsonExceptions.missingProperty("show", "show", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShowEntityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show")
    showAdapter.toJson(writer, value_.show)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ShowEntityResponse").append(')')
  }
}
