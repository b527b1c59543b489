/*
 * Converts PlaceholderCardFeedResponse to and from a JSON object whose only recognised key is
 * "cards", and hands the list itself to a List<Card> adapter taken from Moshi. fromJson records in
 * mask0 whether "cards" was seen. It then uses the primary constructor, or a reflective one that
 * lets the class default fill the gap.
 */
package com.evtetec.api.unison.raw.componentfeed

import java.lang.reflect.Constructor

public class PlaceholderCardFeedResponseJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<PlaceholderCardFeedResponse>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("cards")

  private val cardsAdapter: com.squareup.moshi.JsonAdapter<List<Card>> =
      moshi.adapter(unnamed.ParameterizedTypes.newParameterizedType(kotlin.collections.List::class.java, Card::class.java),
      emptySet(), "cards")

  @Volatile
  private var constructorRef: Constructor<PlaceholderCardFeedResponse>? = null

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaceholderCardFeedResponse {
    var cards: List<Card>? = null
    // Bit 0 is cleared once "cards" has been read; a set bit lets the default value apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null here is thrown as an error, not stored, so cards stays null only
          // when the key is missing.
          cards = cardsAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("cards", "cards", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"cards":[]} turns -1 into -2, which equals 0xfffffffe, so the plain constructor
    // runs. With {}, mask0 stays -1 and the reflective path is taken.
    if (mask0 == 0xfffffffe.toInt()) {
      return PlaceholderCardFeedResponse(
          cards = cards as List<Card>   )
    }
    // The constructor found by reflection is kept in the volatile constructorRef, so later calls
    // skip the lookup.
    val localConstructor: Constructor<PlaceholderCardFeedResponse> = this.constructorRef
        ?: PlaceholderCardFeedResponse::class.java.getDeclaredConstructor(kotlin.collections.List::class.java,
            Int::class.javaPrimitiveType, unnamed.JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // null fills the marker parameter, and mask0 tells the constructor which arguments to replace
    // with their defaults.
    return localConstructor.newInstance(cards, mask0, null)
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PlaceholderCardFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cards")
    cardsAdapter.toJson(writer, value_.cards)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("PlaceholderCardFeedResponse").append(')') }
}
