/*
 * Converts between JSON objects and Paragraph values for Moshi. text is required and non-null,
 * colorStyle is optional and nullable, and any other key is skipped. toJson writes text and then
 * colorStyle, and throws on a null Paragraph.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions

/**
 * [com.squareup.moshi.JsonAdapter] implementation for [Paragraph].
 */
public class ParagraphJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Paragraph>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "colorStyle")

  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val colorStyleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorStyle")

  public override fun fromJson(reader: JsonReader): Paragraph {
    var localText: String? = null
    var localColorStyle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for text throws unexpectedNull at once. An absent text key is caught only
        // after endObject, by missingProperty.
        0 -> localText = textAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("text", "text", reader)
        1 -> localColorStyle = colorStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Paragraph(
        text = localText ?: throw JsonExceptions.missingProperty("text", "text", reader),
        colorStyle = localColorStyle
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Paragraph?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("colorStyle")
    colorStyleAdapter.toJson(writer, value_.colorStyle)
    writer.endObject()
  }

  /**
   * 31 equals the length of the result: a 21-character prefix, a 9-character name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Paragraph").append(')') }
}
