/*
 * Converts Offer objects to and from JSON objects with the keys title, subheading, price, url and
 * storeIconUrl. url is the only required field: a JSON null for it fails while the value is read,
 * and its absence fails after endObject. The other four fields are nullable and may be missing,
 * and unknown keys are skipped.
 */
package com.evtetec.abcnews.cfa.model.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OfferJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Offer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subheading", "price",
      "url", "storeIconUrl")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Boxed Double, so a missing or null price stays null instead of being forced into a primitive
   * value.
   */
  private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): Offer {
    var title: String? = null
    var subheading: String? = null
    var price: Double? = null
    var url: String? = null
    var storeIconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subheading = stringAdapter.fromJson(reader)
        2 -> price = priceAdapter.fromJson(reader)
        3 -> url = urlAdapter.fromJson(reader) ?: throw unnamed.JsonExceptions.unexpectedNull("url", "url",
            reader)
        4 -> storeIconUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"A","price":2.0} reads without error until here, then throws because url
    // was never set. Adding "url":"u" returns Offer(title="A", subheading=null, price=2.0,
    // url="u", storeIconUrl=null).
    if (url == null) {
      throw unnamed.JsonExceptions.missingProperty("url", "url", reader)
    }
    return Offer(
        title = title,
        subheading = subheading,
        price = price,
        url = url,
        storeIconUrl = storeIconUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Offer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subheading")
    stringAdapter.toJson(writer, value_.subheading)
    writer.name("price")
    priceAdapter.toJson(writer, value_.price)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.name("storeIconUrl")
    stringAdapter.toJson(writer, value_.storeIconUrl)
    writer.endObject()
  }

  /**
   * Capacity 27 is 21 + 5 + 1 characters.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Offer").append(')') }
}
