/*
 * Converts Content to and from a JSON object with "position", "distribution", "fixedDistribution"
 * and "component" keys. position and distribution are both read and written with the same String
 * adapter, and fixedDistribution with an ItemWidth adapter. component uses an adapter for
 * Component parameterized by a subtype of Any. Only component is required: a null or absent value
 * throws, while the other properties stay null when missing. Because Content declares no defaults,
 * fromJson always calls its constructor directly.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Component
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class ContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Content>() {
  private val options: JsonReader.Options = JsonReader.Options.of("position", "distribution",
      "fixedDistribution", "component")

  private val positionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "position")

  private val fixedDistributionAdapter: JsonAdapter<ItemWidth> =
      moshi.adapter(ItemWidth::class.java, emptySet(), "fixedDistribution")

  /**
   * Component is declared with a star projection, so the requested type is assembled with
   * ParameterizedTypes instead of passing Component::class.java alone.
   */
  private val componentAdapter: JsonAdapter<Component<*>> =
      moshi.adapter<Component<*>>(ParameterizedTypes.newParameterizedType(Component::class.java,
      ParameterizedTypes.subtypeOf(Any::class.java)), emptySet(), "component")

  override fun fromJson(reader: JsonReader): Content? {
    var position: String? = null
    var distribution: String? = null
    var fixedDistribution: ItemWidth? = null
    var component: Component<*>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          position = positionAdapter.fromJson(reader)
        }
        1 -> {
          distribution = positionAdapter.fromJson(reader)
        }
        2 -> {
          fixedDistribution = fixedDistributionAdapter.fromJson(reader)
        }
        3 -> {
          component = componentAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("component",
              "component", reader)
        }
      }
    }
    reader.endObject()
    // Example: {"component":{...}} yields a Content whose position, distribution and
    // fixedDistribution are all null, while {"position":"top"} throws missingProperty for
    // component.
    return Content(
        position = position,
        distribution = distribution,
        fixedDistribution = fixedDistribution,
        component = component ?: throw JsonExceptions.missingProperty("component", "component", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    positionAdapter.toJson(writer, value_.position)
    writer.name("distribution")
    positionAdapter.toJson(writer, value_.distribution)
    writer.name("fixedDistribution")
    fixedDistributionAdapter.toJson(writer, value_.fixedDistribution)
    writer.name("component")
    componentAdapter.toJson(writer, value_.component)
    writer.endObject()
  }

  /**
   * 29 is the length of "GeneratedJsonAdapter(Content)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Content").append(')')
  }
}
