/*
 * Serializes Paragraph to and from a JSON object with eight optional keys. The three String fields
 * share textAdapter and both badge fields share badgeAdapter, so the matching branches in fromJson
 * and writes in toJson differ only in the local or property they touch. Missing keys stay null,
 * unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Badge
import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ParagraphJsonAdapter(moshi: Moshi) : JsonAdapter<Paragraph>() {
  /**
   * Eight names give selectName the indexes 0 through 7; each index must line up with the when
   * branch that stores into the matching local, or values land in the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "text",
      "accessibilityText",
      "style",
      "color",
      "leadingBadge",
      "trailingBadge",
      "styling",
      "links",
  )

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val colorAdapter: JsonAdapter<HexColor?> = moshi.adapter(HexColor::class.java, emptySet(),
      "color")

  private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "leadingBadge")

  /**
   * Building the parameterized List<TextSpanStyle> type lets Moshi pick an element adapter for
   * each styling entry.
   */
  private val stylingAdapter: JsonAdapter<List<TextSpanStyle>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TextSpanStyle::class.java), emptySet(), "styling")

  private val linksAdapter: JsonAdapter<List<Link>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")

  public override fun fromJson(reader: JsonReader): Paragraph {
    var text: String? = null
    var accessibilityText: String? = null
    var style: String? = null
    var color: HexColor? = null
    var leadingBadge: Badge? = null
    var trailingBadge: Badge? = null
    var styling: List<TextSpanStyle>? = null
    var links: List<Link>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For instance, the key "trailingBadge" matches the sixth name, index 5, and is parsed with
      // the same badgeAdapter as leadingBadge.
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        1 -> accessibilityText = textAdapter.fromJson(reader)
        2 -> style = textAdapter.fromJson(reader)
        3 -> color = colorAdapter.fromJson(reader)
        4 -> leadingBadge = badgeAdapter.fromJson(reader)
        5 -> trailingBadge = badgeAdapter.fromJson(reader)
        6 -> styling = stylingAdapter.fromJson(reader)
        7 -> links = linksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Paragraph(
        text = text,
        accessibilityText = accessibilityText,
        style = style,
        color = color,
        leadingBadge = leadingBadge,
        trailingBadge = trailingBadge,
        styling = styling,
        links = links,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Paragraph?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written in options order whether or not its value is null; the field adapter
    // decides how a null value is emitted.
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("accessibilityText")
    textAdapter.toJson(writer, value_.accessibilityText)
    writer.name("style")
    textAdapter.toJson(writer, value_.style)
    writer.name("color")
    colorAdapter.toJson(writer, value_.color)
    writer.name("leadingBadge")
    badgeAdapter.toJson(writer, value_.leadingBadge)
    writer.name("trailingBadge")
    badgeAdapter.toJson(writer, value_.trailingBadge)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.name("links")
    linksAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Paragraph").append(')')
  }
}
