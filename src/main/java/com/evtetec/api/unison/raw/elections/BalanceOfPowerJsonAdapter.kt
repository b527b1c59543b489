/*
 * Maps BalanceOfPower to and from a JSON object keyed by its ten property names. fromJson matches
 * each key to an index in options and fills a local through that type's adapter. It builds the
 * object after endObject. Types that repeat share one adapter: the three paragraph lists use
 * paragraphListAdapter, and both images use imageAdapter. Every property is nullable, so unlike
 * the cards adapter there is no presence mask or default-constructor path.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image

public class BalanceOfPowerJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<BalanceOfPower>() {
  /**
   * Positions in this list are the indices selectName returns. Inserting or reordering a name
   * means renumbering the when branches in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of(
      "id",
      "componentHeader",
      "barTitle",
      "stackedBar",
      "leadingParagraphs",
      "centerParagraphs",
      "trailingParagraphs",
      "leadingImage",
      "trailingImage",
      "backgroundColor"
      )

  private val idAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "id")

  private val componentHeaderAdapter: com.squareup.moshi.JsonAdapter<Header?> =
      moshi.adapter(Header::class.java, emptySet(), "componentHeader")

  private val barTitleAdapter: com.squareup.moshi.JsonAdapter<Paragraph?> =
      moshi.adapter(Paragraph::class.java, emptySet(), "barTitle")

  private val stackedBarAdapter: com.squareup.moshi.JsonAdapter<StackedBar?> =
      moshi.adapter(StackedBar::class.java, emptySet(), "stackedBar")

  /**
   * The "leadingParagraphs" name given here only labels the adapter. The same instance also reads
   * and writes centerParagraphs and trailingParagraphs.
   */
  private val paragraphListAdapter: com.squareup.moshi.JsonAdapter<List<Paragraph>?> =
      moshi.adapter(unnamed.ParameterizedTypes.newParameterizedType(kotlin.collections.List::class.java, Paragraph::class.java), emptySet(), "leadingParagraphs")

  private val imageAdapter: com.squareup.moshi.JsonAdapter<Image?> =
      moshi.adapter(Image::class.java, emptySet(), "leadingImage")

  private val backgroundColorAdapter: com.squareup.moshi.JsonAdapter<HexColor?> =
      moshi.adapter(HexColor::class.java, emptySet(), "backgroundColor")

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): BalanceOfPower {
    var id: String? = null
    var componentHeader: Header? = null
    var barTitle: Paragraph? = null
    var stackedBar: StackedBar? = null
    var leadingParagraphs: List<Paragraph>? = null
    var centerParagraphs: List<Paragraph>? = null
    var trailingParagraphs: List<Paragraph>? = null
    var leadingImage: Image? = null
    var trailingImage: Image? = null
    var backgroundColor: HexColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a key not in options. Skipping both the name and its value
          // keeps the reader aligned on the next pair.
          reader.skipName()
          reader.skipValue()
        }
        // A key that appears twice keeps the last value read. An absent key leaves its variable
        // null.
        0 -> id = idAdapter.fromJson(reader)
        1 -> componentHeader = componentHeaderAdapter.fromJson(reader)
        2 -> barTitle = barTitleAdapter.fromJson(reader)
        3 -> stackedBar = stackedBarAdapter.fromJson(reader)
        4 -> leadingParagraphs = paragraphListAdapter.fromJson(reader)
        5 -> centerParagraphs = paragraphListAdapter.fromJson(reader)
        6 -> trailingParagraphs = paragraphListAdapter.fromJson(reader)
        7 -> leadingImage = imageAdapter.fromJson(reader)
        8 -> trailingImage = imageAdapter.fromJson(reader)
        9 -> backgroundColor = backgroundColorAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BalanceOfPower(
        id = id,
        componentHeader = componentHeader,
        barTitle = barTitle,
        stackedBar = stackedBar,
        leadingParagraphs = leadingParagraphs,
        centerParagraphs = centerParagraphs,
        trailingParagraphs = trailingParagraphs,
        leadingImage = leadingImage,
        trailingImage = trailingImage,
        backgroundColor = backgroundColor  )
  }

  /**
   * A null value_ throws instead of being written as JSON null. Callers that need null output wrap
   * this adapter in nullSafe(), as the message says.
   */
  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: BalanceOfPower?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null, and always in declaration order. Whether
    // nulls show up in the output is left to the writer and each property adapter.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("componentHeader")
    componentHeaderAdapter.toJson(writer, value_.componentHeader)
    writer.name("barTitle")
    barTitleAdapter.toJson(writer, value_.barTitle)
    writer.name("stackedBar")
    stackedBarAdapter.toJson(writer, value_.stackedBar)
    writer.name("leadingParagraphs")
    paragraphListAdapter.toJson(writer, value_.leadingParagraphs)
    writer.name("centerParagraphs")
    paragraphListAdapter.toJson(writer, value_.centerParagraphs)
    writer.name("trailingParagraphs")
    paragraphListAdapter.toJson(writer, value_.trailingParagraphs)
    writer.name("leadingImage")
    imageAdapter.toJson(writer, value_.leadingImage)
    writer.name("trailingImage")
    imageAdapter.toJson(writer, value_.trailingImage)
    writer.name("backgroundColor")
    backgroundColorAdapter.toJson(writer, value_.backgroundColor)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for "BalanceOfPower"
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("BalanceOfPower").append(')') }
}
