/*
 * Converts a StackedBar to and from a JSON object through Moshi, passing each of its six fields to
 * a nested adapter built once from the given Moshi instance. Reading walks the object key by key,
 * matches each name against a fixed option list, keeps the decoded value in a local and builds the
 * StackedBar at the end. Writing emits all six names in a fixed order. Both labels share one
 * Paragraph adapter, and both colours share one HexColor adapter.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StackedBarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StackedBar>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order. Reordering the list without renumbering the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "segments", "leadingLabel", "trailingLabel", "dividerColor", "centerDividerColor", "tooltip"
  )

  private val segmentsAdapter: JsonAdapter<List<StackedBarSegment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StackedBarSegment::class.java),
      emptySet(), "segments")

  private val paragraphAdapter: JsonAdapter<Paragraph> = moshi.adapter(Paragraph::class.java,
      emptySet(), "leadingLabel")

  private val hexColorAdapter: JsonAdapter<HexColor> = moshi.adapter(HexColor::class.java,
      emptySet(), "dividerColor")

  private val tooltipAdapter: JsonAdapter<List<Paragraph>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Paragraph::class.java), emptySet(),
      "tooltip")

  override fun fromJson(reader: JsonReader): StackedBar {
    var segments: List<StackedBarSegment>? = null
    var leadingLabel: Paragraph? = null
    var trailingLabel: Paragraph? = null
    var dividerColor: HexColor? = null
    var centerDividerColor: HexColor? = null
    var tooltip: List<Paragraph>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears more than once overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> segments = segmentsAdapter.fromJson(reader)
        1 -> leadingLabel = paragraphAdapter.fromJson(reader)
        2 -> trailingLabel = paragraphAdapter.fromJson(reader)
        3 -> dividerColor = hexColorAdapter.fromJson(reader)
        4 -> centerDividerColor = hexColorAdapter.fromJson(reader)
        5 -> tooltip = tooltipAdapter.fromJson(reader)
        -1 -> {
          // An unrecognised key returns -1, and both its name and its value are skipped so the
          // reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the input leaves its field null, so an empty object yields a StackedBar
    // with all six fields null.
    return StackedBar(
        segments = segments,
        leadingLabel = leadingLabel,
        trailingLabel = trailingLabel,
        dividerColor = dividerColor,
        centerDividerColor = centerDividerColor,
        tooltip = tooltip
    )
  }

  override fun toJson(writer: JsonWriter, value_: StackedBar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("segments")
    segmentsAdapter.toJson(writer, value_.segments)
    writer.name("leadingLabel")
    paragraphAdapter.toJson(writer, value_.leadingLabel)
    writer.name("trailingLabel")
    paragraphAdapter.toJson(writer, value_.trailingLabel)
    writer.name("dividerColor")
    hexColorAdapter.toJson(writer, value_.dividerColor)
    writer.name("centerDividerColor")
    hexColorAdapter.toJson(writer, value_.centerDividerColor)
    writer.name("tooltip")
    tooltipAdapter.toJson(writer, value_.tooltip)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("StackedBar").append(')')
  }
}
