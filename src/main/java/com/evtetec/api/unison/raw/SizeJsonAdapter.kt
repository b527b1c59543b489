/*
 * Converts Size to and from a JSON object keyed "width" and "height", reading and writing both
 * through one shared Int adapter. fromJson and toJson each handle a single object and keep no
 * state between calls.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
  private val options: JsonReader.Options = JsonReader.Options.of("width", "height")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "width")

  override fun fromJson(reader: JsonReader): Size {
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index within options, so 0 and 1 must stay in the order passed
      // to Options.of. A key seen twice keeps its last value, and a missing key leaves that field
      // null.
      when (reader.selectName(options)) {
        0 -> width = intAdapter.fromJson(reader)
        1 -> height = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Size(
        width = width,
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value_: Size?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Size)"
}
