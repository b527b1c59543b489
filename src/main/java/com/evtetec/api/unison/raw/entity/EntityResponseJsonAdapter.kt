/*
 * Converts EntityResponse to and from JSON with Moshi, passing each property to a per-type adapter
 * built once in the constructor from the given Moshi instance. fromJson reads names in any order
 * and matches them by index against options. As it goes, it records in a bit mask which of the
 * four defaulted properties (reflection, title, sorts, facets) appeared. When all four appeared it
 * calls the primary constructor; otherwise it calls Kotlin's synthetic defaults constructor, which
 * is looked up by reflection once and cached, so absent properties get their declared defaults.
 * toJson writes all nine properties in declaration order.
 */
package com.evtetec.api.unison.raw.entity

import com.evtetec.api.unison.raw.Facet
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.search.Filter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class EntityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EntityResponse>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering these strings would send values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "lead", "cards",
      "metadata", "pageInfo", "reflection", "title", "sorts", "facets")

  private val filtersAdapter: JsonAdapter<List<Filter>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Filter::class.java), emptySet(), "filters")

  private val leadAdapter: JsonAdapter<Card?> = moshi.adapter(Card::class.java, emptySet(), "lead")

  private val cardsAdapter: JsonAdapter<List<Card>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Card::class.java), emptySet(), "cards")

  private val metadataAdapter: JsonAdapter<Metadata?> = moshi.adapter(Metadata::class.java, emptySet(), "metadata")

  private val pageInfoAdapter: JsonAdapter<PageInfo?> = moshi.adapter(PageInfo::class.java, emptySet(), "pageInfo")

  /**
   * Shared by reflection and title, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "reflection")

  private val sortsAdapter: JsonAdapter<Sorts?> = moshi.adapter(Sorts::class.java, emptySet(), "sorts")

  private val facetsAdapter: JsonAdapter<List<Facet>> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Facet::class.java), emptySet(), "facets")

  /**
   * Holds the synthetic constructor found on the first parse that lacks a defaulted property, and
   * reuses it afterwards; it is volatile so other threads see the cached value, and a race only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EntityResponse>? = null

  override fun fromJson(reader: JsonReader): EntityResponse? {
    var filters: List<Filter>? = null
    var lead: Card? = null
    var cards: List<Card>? = null
    var metadata: Metadata? = null
    var pageInfo: PageInfo? = null
    var reflection: String? = null
    var title: String? = null
    var sorts: Sorts? = null
    var facets: List<Facet>? = null
    // Starts with all bits set; bits 5 to 8 match the parameter positions of reflection, title,
    // sorts and facets and are cleared as each is read, so a bit still set later means that
    // parameter takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets payloads carry fields this class does not
          // model without failing the parse.
          reader.skipValue()
        }
        0 -> filters = filtersAdapter.fromJson(reader)
        1 -> lead = leadAdapter.fromJson(reader)
        2 -> cards = cardsAdapter.fromJson(reader)
        3 -> metadata = metadataAdapter.fromJson(reader)
        4 -> pageInfo = pageInfoAdapter.fromJson(reader)
        5 -> {
          reflection = stringAdapter.fromJson(reader)
          // -33 is ~32, which clears bit 5 for reflection; the following cases clear bit 6 (-65),
          // bit 7 (-129) and bit 8 (-257).
          mask = mask and -33
        }
        6 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and -65
        }
        7 -> {
          sorts = sortsAdapter.fromJson(reader)
          mask = mask and -129
        }
        8 -> {
          // facets has a non-null type with a default, so an explicit JSON null is rejected here,
          // while an absent key falls back to emptyList.
          facets = facetsAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("facets", "facets", reader)
          mask = mask and -257
        }
      }
    }
    reader.endObject()
    // -481 is -1 with 32+64+128+256 cleared, reached only when all four defaulted properties were
    // present, which also makes the facets!! below non-null. Example: JSON with only title and
    // facets gives -1 and -65 and -257 = -321, so reflection and sorts keep their bits and take
    // null defaults through the other branch.
    if (mask == -481) {
      // All parameters with defaults are set, invoke the constructor directly
      return EntityResponse(
          filters = filters,
          lead = lead,
          cards = cards,
          metadata = metadata,
          pageInfo = pageInfo,
          reflection = reflection,
          title = title,
          sorts = sorts,
          facets = facets!!)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          EntityResponse::class.java.getDeclaredConstructor(
              List::class.java,
              Card::class.java,
              List::class.java,
              Metadata::class.java,
              PageInfo::class.java,
              String::class.java,
              String::class.java,
              Sorts::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot; bits 0 to 4 stay set in mask
      // but do not matter, as those parameters have no defaults.
      return localConstructor.newInstance(
          filters,
          lead,
          cards,
          metadata,
          pageInfo,
          reflection,
          title,
          sorts,
          facets,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EntityResponse?) {
    // Null is refused rather than written, so callers who want JSON null must wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes each property in declaration order, nullable ones included, so the key order of the
    // output is fixed whatever the order of the input.
    writer.beginObject()
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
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
    writer.name("sorts")
    sortsAdapter.toJson(writer, value_.sorts)
    writer.name("facets")
    facetsAdapter.toJson(writer, value_.facets)
    writer.endObject()
  }

  /**
   * Capacity 36 is exactly the length of GeneratedJsonAdapter(EntityResponse): 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("EntityResponse").append(')')
  }
}
