/*
 * Converts Tap to and from a JSON object with "action" and "title" keys, both through one String
 * adapter. Reading accepts any key order and skips unknown keys, and writing emits both keys every
 * time.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TapJsonAdapter(moshi: Moshi) : JsonAdapter<Tap>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "title")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "action")

  override fun fromJson(reader: JsonReader): Tap {
    var action: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order in Options.of. If "title" appears twice the second value
      // wins, and if it is absent title stays null.
      when (reader.selectName(options)) {
        0 -> action = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tap(
        action = action,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tap?) {
    // A null Tap is refused here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Tap)"
}
