/*
 * Reads and writes a LiveActivityToggle as a JSON object whose two string keys are both required.
 * Parsing fails as soon as either key holds JSON null, and it fails again at the end if either key
 * never appeared. Unknown keys are skipped, and toJson always writes both names.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LiveActivityToggleJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityToggle>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "liveActivity",
  )

  /**
   * One String adapter serves both fields; its type is non-null, so the caller turns any null it
   * returns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader): LiveActivityToggle {
    var title: String? = null
    var liveActivity: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Throwing here rejects an explicit null even if a valid value for the same key comes
          // later in the object.
          title = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          liveActivity = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("liveActivity", "liveActivity", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LiveActivityToggle(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        liveActivity = liveActivity ?: throw Util.missingProperty("liveActivity", "liveActivity", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveActivityToggle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("liveActivity")
    stringAdapter.toJson(writer, value_.liveActivity)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LiveActivityToggle").append(')')
  }
}
