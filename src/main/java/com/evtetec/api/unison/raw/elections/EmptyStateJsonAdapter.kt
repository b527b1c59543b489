/*
 * Maps EmptyState to and from a JSON object with keys "text" and "backgroundColor", reading each
 * through an adapter taken from Moshi. Keys may arrive in any order. Unknown keys are skipped, a
 * repeated key keeps its last value, and a missing key leaves its property null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor

public class EmptyStateJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<EmptyState>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("text", "backgroundColor")

  private val textAdapter: com.squareup.moshi.JsonAdapter<Paragraph?> =
      moshi.adapter(Paragraph::class.java, emptySet(), "text")

  private val backgroundColorAdapter: com.squareup.moshi.JsonAdapter<HexColor?> =
      moshi.adapter(HexColor::class.java, emptySet(), "backgroundColor")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): EmptyState {
    var text: Paragraph? = null
    var backgroundColor: HexColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = textAdapter.fromJson(reader)
        1 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return EmptyState(
        text = text,
        backgroundColor = backgroundColor)
  }

  /**
   * Both keys are always written, text first. A null value_ throws instead.
   */
  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: EmptyState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("backgroundColor")
    backgroundColorAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }

  /**
   * 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "EmptyState" and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("EmptyState").append(')') }
}
