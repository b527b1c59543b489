/*
 * Reads and writes AdaptiveCard as a JSON object with the keys id, actions, content, attributes
 * and elements, each delegated to an adapter fetched from Moshi at construction. fromJson gathers
 * values into nullable locals while scanning keys in any order and skipping unknown ones. The keys
 * id, attributes and elements must be present and non-null, while actions and content may be
 * absent or null. A required key that is JSON null fails inside the loop, and one that is absent
 * fails after endObject. toJson writes all five names in declaration order.
 */
package com.evtetec.api.unison.raw.practical

import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.Interaction
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.CardElement
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

class AdaptiveCardJsonAdapter(moshi: Moshi) : JsonAdapter<AdaptiveCard>() {
  /**
   * The index order here must match the when branches: id 0, actions 1, content 2, attributes 3,
   * elements 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "actions", "content", "attributes", "elements")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val actionsAdapter: JsonAdapter<List<Interaction>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Interaction::class.java),
      emptySet(), "actions")

  private val contentAdapter: JsonAdapter<Content?> = moshi.adapter(Content::class.java, emptySet(),
      "content")

  private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java,
      emptySet(), "attributes")

  /**
   * Requests an adapter for Map<String, CardElement<out Any>>, matching the field's star-projected
   * element type, so each map value is read by the adapter Moshi supplies for CardElement.
   */
  private val elementsAdapter: JsonAdapter<Map<String, CardElement<*>>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(Map::class.java,
      String::class.java, ParameterizedTypes.newParameterizedType(CardElement::class.java,
      ParameterizedTypes.subtypeOf(Any::class.java))),
      emptySet(), "elements")

  override fun fromJson(reader: JsonReader): AdaptiveCard {
    var id: String? = null
    var actions: List<Interaction>? = null
    var content: Content? = null
    var attributes: Attributes? = null
    // attributes and elements are non-null in AdaptiveCard but start null here so their absence
    // can be detected after the loop.
    var elements: Map<String, CardElement<*>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          if (id == null) {
            throw JsonExceptions.unexpectedNull("id", "id", reader)
          }
        }

        1 -> actions = actionsAdapter.fromJson(reader)

        2 -> content = contentAdapter.fromJson(reader)

        3 -> {
          attributes = attributesAdapter.fromJson(reader)
          // Rejects a JSON null for attributes at once, before the rest of the object is read.
          if (attributes == null) {
            throw JsonExceptions.unexpectedNull("attributes", "attributes", reader)
          }
        }

        4 -> {
          elements = elementsAdapter.fromJson(reader)
          if (elements == null) {
            throw JsonExceptions.unexpectedNull("elements", "elements", reader)
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If several required keys are absent, only the first in the order id, attributes, elements is
    // reported; for example, missing both attributes and elements reports attributes.
    if (id == null) {
      throw JsonExceptions.missingProperty("id", "id", reader)
    }
    if (attributes == null) {
      throw JsonExceptions.missingProperty("attributes", "attributes", reader)
    }
    if (elements == null) {
      throw JsonExceptions.missingProperty("elements", "elements", reader)
    }
    // By this point id, attributes and elements have passed their null checks, so they are
    // smart-cast to the constructor's non-null parameter types.
    return AdaptiveCard(
        id = id,
        actions = actions,
        content = content,
        attributes = attributes,
        elements = elements
    )
  }

  override fun toJson(writer: JsonWriter, value: AdaptiveCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("actions")
    actionsAdapter.toJson(writer, value.actions)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("elements")
    elementsAdapter.toJson(writer, value.elements)
    writer.endObject()
  }

  /**
   * 34 is the length of GeneratedJsonAdapter(AdaptiveCard): 21 + 12 + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AdaptiveCard").append(')')
    }
}
