/*
 * Reads and writes PlaceholderComponentFeedResponse as a JSON object with the keys components and
 * associated, skipping unknown keys. The components list uses an adapter for a list of Component
 * with any type argument. How each element is decoded is left to whatever adapter the Moshi
 * instance supplies for Component. Missing keys fall back to the defaults the data class declares,
 * but a key that is present with a JSON null is an error.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Associated
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.Component
import unnamed.JsonExceptions.unexpectedNull

@Suppress("unused")
public class PlaceholderComponentFeedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlaceholderComponentFeedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("components",
      "associated")

  /**
   * Types.subtypeOf(Any) yields the wildcard that matches Component<*>, so the requested type
   * equals the declared field type.
   */
  private val componentsAdapter: JsonAdapter<List<Component<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Component::class.java, Types.subtypeOf(Any::class.java))),
      emptySet(), "components")

  private val associatedAdapter: JsonAdapter<Associated> = moshi.adapter(Associated::class.java,
      emptySet(), "associated")

  override fun fromJson(reader: JsonReader): PlaceholderComponentFeedResponse {
    var components: List<Component<*>>? = null
    var associated: Associated? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> components = componentsAdapter.fromJson(reader) ?: throw unexpectedNull("components",
            "components", reader)
        1 -> associated = associatedAdapter.fromJson(reader) ?: throw unexpectedNull("associated",
            "associated", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These fallbacks mirror the constructor defaults, so an input of {} gives an empty component
    // list and a fresh Associated().
    val result = PlaceholderComponentFeedResponse(
        components = components ?: emptyList(),
        associated = associated ?: Associated()
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: PlaceholderComponentFeedResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.name("associated")
    associatedAdapter.toJson(writer, value.associated)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PlaceholderComponentFeedResponse)"
}
