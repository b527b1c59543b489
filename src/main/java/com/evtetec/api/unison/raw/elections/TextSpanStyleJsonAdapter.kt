/*
 * Converts a TextSpanStyle to and from a JSON object through Moshi. Reading matches each key
 * against a fixed option list, keeps the decoded value in a local and skips unknown keys. It then
 * builds the object, leaving any missing field null. Writing emits all four keys in a fixed order.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextSpanStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextSpanStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "length", "style",
      "color")

  /**
   * This adapter serves both start and length, since both are nullable Int fields read and written
   * the same way.
   */
  private val startAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "start")

  private val styleAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "style")

  private val colorAdapter: JsonAdapter<HexColor> =
      moshi.adapter(HexColor::class.java, emptySet(), "color")

  override fun fromJson(reader: JsonReader): TextSpanStyle {
    var start: Int? = null
    var length: Int? = null
    var style: String? = null
    var color: HexColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index follows the order of options, so 1 means length. A repeated key
      // overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> start = startAdapter.fromJson(reader)
        1 -> length = startAdapter.fromJson(reader)
        2 -> style = styleAdapter.fromJson(reader)
        3 -> color = colorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TextSpanStyle(
        start = start,
        length = length,
        style = style,
        color = color
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextSpanStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value_.start)
    writer.name("length")
    startAdapter.toJson(writer, value_.length)
    writer.name("style")
    styleAdapter.toJson(writer, value_.style)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("TextSpanStyle").append(')')
  }
}
