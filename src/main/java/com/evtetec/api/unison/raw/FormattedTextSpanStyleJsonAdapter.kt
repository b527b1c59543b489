/*
 * Reads and writes a FormattedTextSpanStyle as a JSON object with start, length and style, each
 * optional. Parsing gathers the values in any key order and builds the span after the object
 * closes. Writing emits the three names in a fixed order.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.TextStyle

internal class FormattedTextSpanStyleJsonAdapter(moshi: Moshi) : JsonAdapter<FormattedTextSpanStyle>() {
  private val names: JsonReader.Options = JsonReader.Options.of("start", "length", "style")

  /**
   * Int::class.javaObjectType selects the boxed Integer adapter so that null numbers are accepted;
   * start and length share this adapter.
   */
  private val startAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(),
      "start")

  private val styleAdapter: JsonAdapter<TextStyle?> = moshi.adapter<TextStyle?>(TextStyle::class.java, setOf(), "style")

  override fun fromJson(reader: JsonReader): FormattedTextSpanStyle {
    var start: Int? = null
    var length: Int? = null
    var style: TextStyle? = null
    reader.beginObject()
    // For {"length":4,"start":2} the loop sets length and then start, giving start 2, length 4 and
    // style null. Unknown keys are skipped.
    while (reader.hasNext()) {
      when (reader.selectName(names)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> start = startAdapter.fromJson(reader)
        1 -> length = startAdapter.fromJson(reader)
        2 -> style = styleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return FormattedTextSpanStyle(start, length, style)
  }

  override fun toJson(writer: JsonWriter, value: FormattedTextSpanStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    startAdapter.toJson(writer, value.start)
    writer.name("length")
    startAdapter.toJson(writer, value.length)
    writer.name("style")
    styleAdapter.toJson(writer, value.style)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FormattedTextSpanStyle)"
}
