/*
 * Converts RecommendedFollowComponents to and from JSON with Moshi and handles only the items key.
 * fromJson reads the object, decodes items through a list-of-Component adapter and skips every
 * other key; a missing items leaves the property null. Because the single property has no default,
 * fromJson always calls the primary constructor and needs no defaults mask or reflection.
 */
package com.evtetec.api.unison.raw.follow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.Component
import unnamed.ParameterizedTypes

class RecommendedFollowComponentsJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendedFollowComponents>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The element type is Component with a wildcard argument, so this one adapter handles components
   * of any payload type.
   */
  private val itemsAdapter: JsonAdapter<List<Component<*>>?> = moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, ParameterizedTypes.newParameterizedType(Component::class.java, ParameterizedTypes.subtypeOf(Any::class.java))), emptySet(), "items")

  override fun fromJson(reader: JsonReader): RecommendedFollowComponents? {
    var items: List<Component<*>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, so items is the only field that affects the result.
          reader.skipValue()
        }
        0 -> items = itemsAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RecommendedFollowComponents(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendedFollowComponents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 49 is the exact length of GeneratedJsonAdapter(RecommendedFollowComponents): 21 + 27 + 1
   * characters.
   */
  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("RecommendedFollowComponents").append(')')
  }
}
