/*
 * Converts Variant to and from a JSON object with a required defaultVariant string and a required
 * variantComponents list of ConditionalComponent. Both values go through adapters from the Moshi
 * instance. Neither has a default, so fromJson calls the constructor directly and keeps no mask.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {
  private val options = JsonReader.Options.of("defaultVariant", "variantComponents")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "defaultVariant")
  /**
   * Built for MutableList of ConditionalComponent, so each element is handled by whatever adapter
   * Moshi supplies for that type.
   */
  private val conditionalComponentsAdapter: JsonAdapter<List<ConditionalComponent>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, ConditionalComponent::class.java), setOf(), "variantComponents")

  override fun fromJson(reader: JsonReader): Variant {
    var defaultVariant: String? = null
    var conditionalComponents: List<ConditionalComponent>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          defaultVariant = stringAdapter.fromJson(reader)
          // An explicit JSON null fails at once, whereas an absent key fails only after endObject
          // below.
          defaultVariant ?: throw Util.unexpectedNull("defaultVariant", "defaultVariant", reader)
        }
        1 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          conditionalComponents = conditionalComponentsAdapter.fromJson(reader)
          conditionalComponents ?: throw Util.unexpectedNull("variantComponents", "variantComponents", reader)
        }
      }
    }
    reader.endObject()
    return Variant(
        defaultVariant ?: throw Util.missingProperty("defaultVariant", "defaultVariant", reader),
        conditionalComponents ?: throw Util.missingProperty("variantComponents", "variantComponents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Variant?) {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("defaultVariant")
    stringAdapter.toJson(writer, value.defaultVariant)
    writer.name("variantComponents")
    conditionalComponentsAdapter.toJson(writer, value.variantComponents)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(Variant): 20 + 1 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter")
    append('(')
    append("Variant")
    append(')')
  }

}
