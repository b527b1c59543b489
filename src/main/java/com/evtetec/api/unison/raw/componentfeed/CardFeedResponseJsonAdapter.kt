/*
 * Converts CardFeedResponse to and from JSON with Moshi. The lead card and each list element go to
 * a Moshi-resolved Card adapter, while metadata and pageInfo use their own adapters. All six
 * properties are nullable and have no defaults, so reading collects whichever keys appear, leaves
 * the rest null and calls the constructor directly. Writing always emits all six keys, in the same
 * order as the options.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi [JsonAdapter] implementation for [CardFeedResponse].
 */
public class CardFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardFeedResponse>() {
  /**
   * Indices 0 to 5 of these names match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lead", "cards", "metadata",
      "pageInfo", "reflection", "title")

  /**
   * The adapters for Card and for List of Card both come from the same Moshi instance when this
   * adapter is built.
   */
  private val leadAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "lead")

  private val cardsAdapter: JsonAdapter<List<Card>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Card::class.java), emptySet(), "cards")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java,
      emptySet(), "metadata")

  private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java,
      emptySet(), "pageInfo")

  /**
   * One String adapter is shared by reflection and title.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reflection")

  public override fun fromJson(reader: JsonReader): CardFeedResponse {
    var lead: Card? = null
    var cards: List<Card>? = null
    var metadata: Metadata? = null
    var pageInfo: PageInfo? = null
    var reflection: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value wins, because each branch overwrites its variable.
      when (reader.selectName(options)) {
        0 -> lead = leadAdapter.fromJson(reader)
        1 -> cards = cardsAdapter.fromJson(reader)
        2 -> metadata = metadataAdapter.fromJson(reader)
        3 -> pageInfo = pageInfoAdapter.fromJson(reader)
        4 -> reflection = stringAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is consumed along with its whole value, nested objects included, which
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardFeedResponse(
        lead = lead,
        cards = cards,
        metadata = metadata,
        pageInfo = pageInfo,
        reflection = reflection,
        title = title
    )
  }

  /**
   * A null response is rejected; wrapping the adapter in nullSafe allows null. Properties that are
   * null are still written as keys.
   */
  public override fun toJson(writer: JsonWriter, value_: CardFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lead")
    leadAdapter.toJson(writer, value_.lead)
    writer.name("cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("pageInfo")
    pageInfoAdapter.toJson(writer, value_.pageInfo)
    writer.name("reflection")
    stringAdapter.toJson(writer, value_.reflection)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CardFeedResponse").append(')') }
}
