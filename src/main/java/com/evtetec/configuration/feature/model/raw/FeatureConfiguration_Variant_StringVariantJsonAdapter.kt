/*
 * Converts between JSON objects and StringVariant values for Moshi. The object may carry the keys
 * identifier, bias and value. fromJson reads the object in one pass, matching each key by index
 * against options, and then picks one of two constructors depending on whether bias appeared.
 * toJson writes the same three keys in a fixed order. The only state shared across calls is
 * constructorRef, which holds the reflective constructor after its first lookup.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.raw.FeatureConfiguration.Variant.StringVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions

internal class FeatureConfiguration_Variant_StringVariantJsonAdapter(moshi: Moshi) : JsonAdapter<StringVariant>() {
  /**
   * selectName returns the position in this list, so the branches 0, 1 and 2 in fromJson must stay
   * in the same order as identifier, bias and value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "identifier")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
      "bias")

  /**
   * Set on the first fromJson call that needs it. It is volatile so later reads on other threads
   * see the cached value, but two racing first calls may each look the constructor up.
   */
  @Volatile
  private var constructorRef: Constructor<StringVariant>? = null

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.StringVariant").append(')')
  }

  override fun fromJson(reader: JsonReader): StringVariant {
    var bias = 0.0
    var identifier: String? = null
    var value_: String? = null
    // Starts with every bit set. Reading bias clears bit 1, and any bit still set tells the
    // defaults constructor to use that parameter's default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
        // null fails here, while a missing key only fails after endObject.
        0 -> identifier = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("identifier",
                "identifier", reader)
        1 -> {
          bias = this.doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("bias", "bias", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> value_ = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If bias was present, mask0 is -1 and 0xfffffffd, which equals 0xfffffffd, so the plain
    // constructor runs. If bias was absent, mask0 stays -1: the 0.0 placeholder is passed, and the
    // set bit makes Kotlin use the declared default instead.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StringVariant(
          identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
          bias = bias,
          value = value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StringVariant> = this.constructorRef ?:
          StringVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
          identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
          bias,
          value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StringVariant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    this.stringAdapter.toJson(writer, value.identifier)
    writer.name("bias")
    this.doubleAdapter.toJson(writer, value.bias)
    writer.name("value")
    this.stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
