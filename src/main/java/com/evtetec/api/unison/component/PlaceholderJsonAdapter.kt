/*
 * Converts Placeholder to and from a JSON object with the keys id, header, attributes and source.
 * Each value is delegated to an adapter fetched once from the Moshi instance. id and source are
 * required and non-null, while header and attributes accept null or absence. The source value goes
 * through Moshi's adapter for the Placeholder.Source interface, so that adapter, not this one,
 * decides whether the result is Url or Unsupported.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.GroupCardSection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.JsonExceptions.missingProperty
import unnamed.JsonExceptions.unexpectedNull

@Suppress("unused")
public class PlaceholderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Placeholder>() {
  /**
   * Branch indices in fromJson follow this order: id is 0, header 1, attributes 2 and source 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "header",
      "attributes",
      "source")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val headerAdapter: JsonAdapter<GroupCardSection> =
      moshi.adapter(GroupCardSection::class.java, emptySet(), "header")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  private val sourceAdapter: JsonAdapter<Placeholder.Source> =
      moshi.adapter(Placeholder.Source::class.java, emptySet(), "source")

  override fun fromJson(reader: JsonReader): Placeholder {
    var id: String? = null
    var header: GroupCardSection? = null
    var attributes: Attributes? = null
    var source: Placeholder.Source? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        // header and attributes have no null check, so a JSON null and a missing key both yield
        // null.
        1 -> header = headerAdapter.fromJson(reader)
        2 -> attributes = attributesAdapter.fromJson(reader)
        3 -> source = sourceAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run after endObject, so keys may come in any order; for example,
    // {"source":{...},"id":"a"} succeeds with a null header and null attributes.
    return Placeholder(
        id = id ?: throw missingProperty("id", "id", reader),
        header = header,
        attributes = attributes,
        source = source ?: throw missingProperty("source", "source", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Placeholder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("source")
    sourceAdapter.toJson(writer, value.source)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Placeholder)"
}
