/*
 * Maps a NotYetProjected to and from a JSON object with four optional keys. fromJson fills one
 * local per recognized key and builds the object at the end, leaving unseen keys null and skipping
 * unknown names along with their values. toJson writes all four names in a fixed order. The two
 * color keys share one HexColor adapter, and each list key has its own parameterized adapter.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class NotYetProjectedJsonAdapter(moshi: Moshi) : JsonAdapter<NotYetProjected>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "backgroundColor",
      "tileBackgroundColor",
      "entries",
      "paragraphs",
  )

  /**
   * Shared by backgroundColor and tileBackgroundColor, which is why both the read branches and the
   * write calls for those keys use it.
   */
  private val colorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java, emptySet(),
      "backgroundColor")

  private val entriesAdapter: JsonAdapter<List<Entries>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Entries::class.java), emptySet(), "entries")

  private val paragraphsAdapter: JsonAdapter<List<Paragraph>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(), "paragraphs")

  public override fun fromJson(reader: JsonReader): NotYetProjected {
    var backgroundColor: HexColor? = null
    var tileBackgroundColor: HexColor? = null
    var entries: List<Entries>? = null
    var paragraphs: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the order of names in options: for example, the key "entries" is
      // third in that list, so selectName returns 2.
      when (reader.selectName(options)) {
        0 -> backgroundColor = colorAdapter.fromJson(reader)
        1 -> tileBackgroundColor = colorAdapter.fromJson(reader)
        2 -> entries = entriesAdapter.fromJson(reader)
        3 -> paragraphs = paragraphsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotYetProjected(
        backgroundColor = backgroundColor,
        tileBackgroundColor = tileBackgroundColor,
        entries = entries,
        paragraphs = paragraphs,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotYetProjected?) {
    // Null input is refused with a NullPointerException; wrapping the adapter with nullSafe()
    // writes null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    colorAdapter.toJson(writer, value_.backgroundColor)
    writer.name("tileBackgroundColor")
    colorAdapter.toJson(writer, value_.tileBackgroundColor)
    writer.name("entries")
    entriesAdapter.toJson(writer, value_.entries)
    writer.name("paragraphs")
    paragraphsAdapter.toJson(writer, value_.paragraphs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NotYetProjected").append(')')
  }
}
