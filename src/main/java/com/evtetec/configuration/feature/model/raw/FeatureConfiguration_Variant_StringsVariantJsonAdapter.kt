/*
 * Moshi adapter for StringsVariant. It uses the same identifier, bias and value keys as the
 * single-string variant, but value is a JSON array of strings. The strings are decoded through
 * listOfStringAdapter, the number through doubleAdapter. After one pass over the object, fromJson
 * checks whether bias was seen and chooses either the ordinary constructor or the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson emits identifier,
 * bias and value in that order.
 */
package com.evtetec.configuration.feature.model.raw

import com.evtetec.configuration.feature.model.raw.FeatureConfiguration.Variant.StringsVariant
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.ParameterizedTypes

internal class FeatureConfiguration_Variant_StringsVariantJsonAdapter(moshi: Moshi) : JsonAdapter<StringsVariant>() {
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "bias", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "identifier")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(),
      "bias")

  /**
   * Requested for the parameterized type List<String>, so Moshi supplies an adapter that decodes
   * every array element as a String rather than an untyped list.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(ParameterizedTypes.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "value")

  @Volatile
  private var constructorRef: Constructor<StringsVariant>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("FeatureConfiguration.Variant.StringsVariant").append(')')
  }

  override fun fromJson(reader: JsonReader): StringsVariant {
    var bias = 0.0
    var identifier: String? = null
    var value_: List<String>? = null
    // Every bit starts set. Only the bias branch clears bit 1, so the result tells whether the
    // defaults constructor must fill in bias.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> identifier = this.stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("identifier",
                "identifier", reader)
        1 -> {
          bias = this.doubleAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("bias", "bias", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        // An explicit null for value throws at once through unexpectedNull. An absent value key
        // throws missingProperty only once the whole object has been read.
        2 -> value_ = this.listOfStringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"identifier":"a","value":["x"]} leaves mask0 at -1. That does not equal
    // 0xfffffffd, so the reflective path runs and bias gets the class default rather than 0.0.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      StringsVariant(
          identifier = identifier ?: throw JsonExceptions.missingProperty("identifier", "identifier", reader),
          bias = bias,
          value = value_ ?: throw JsonExceptions.missingProperty("value__", "value", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<StringsVariant> = this.constructorRef ?:
          StringsVariant::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also {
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

  /**
   * The null check comes first because the adapter is not null-safe; callers writing nullable
   * values must wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: StringsVariant?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    this.stringAdapter.toJson(writer, value.identifier)
    writer.name("bias")
    this.doubleAdapter.toJson(writer, value.bias)
    writer.name("value")
    this.listOfStringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
