/*
 * Converts EnvelopeCategoryConfiguration to and from JSON objects and hands the nested
 * bufferConfiguration to whatever adapter Moshi supplies for that type. fromJson records which of
 * the four fields appeared in a bit mask. It picks the primary constructor when all four did, and
 * otherwise the cached defaults constructor. toJson writes all four fields in a fixed order.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.Util

class EnvelopeCategoryConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<EnvelopeCategoryConfiguration>() {
  /**
   * A name's position in this list is both selectName's result and the mask bit cleared for that
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bufferConfiguration", "canPersist", "validationEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val envelopeBufferConfigurationAdapter: JsonAdapter<EnvelopeBufferConfiguration> = moshi.adapter(EnvelopeBufferConfiguration::class.java, emptySet(), "bufferConfiguration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canPersist")

  /**
   * Filled on the first use of the defaults path and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<EnvelopeCategoryConfiguration>? = null

  override fun fromJson(reader: JsonReader): EnvelopeCategoryConfiguration {
    var name: String? = null
    var bufferConfiguration: EnvelopeBufferConfiguration? = null
    // These false values are placeholders; an absent field keeps its mask bit set, so the
    // constructor uses the declared default instead.
    var canPersist: Boolean? = false
    var validationEnabled: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys other than the four names are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null for the nested object throws instead of using the default buffer
          // configuration.
          bufferConfiguration = envelopeBufferConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bufferConfiguration", "bufferConfiguration", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          canPersist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canPersist", "canPersist", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          validationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationEnabled", "validationEnabled", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Only four parameters have mask bits, so a full set of fields leaves the low four bits clear;
    // e.g. JSON holding just name gives 0xfffffffe, which leaves the buffer configuration and both
    // flags at their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are provided, invoke the primary constructor directly
      return EnvelopeCategoryConfiguration(
          name!!,
          bufferConfiguration!!,
          canPersist!!,
          validationEnabled!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor, so null can pass in for not provided params
    val localConstructor: Constructor<EnvelopeCategoryConfiguration> =
        this.constructorRef ?: EnvelopeCategoryConfiguration::class.java.getDeclaredConstructor(
        String::class.java, EnvelopeBufferConfiguration::class.java, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // Arguments follow the parameter list of the lookup: the four fields, the mask, then null for
    // the marker.
    return localConstructor.newInstance(
        name,
        bufferConfiguration,
        canPersist,
        validationEnabled,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnvelopeCategoryConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The nested configuration is written as a complete object by its own adapter, inside this
    // object.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("bufferConfiguration")
    envelopeBufferConfigurationAdapter.toJson(writer, value_.bufferConfiguration)

    writer.name("canPersist")
    booleanAdapter.toJson(writer, value_.canPersist)

    writer.name("validationEnabled")
    booleanAdapter.toJson(writer, value_.validationEnabled)

    writer.endObject()
  }

  /**
   * The 51 is only a capacity hint for the string builder.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("EnvelopeCategoryConfiguration").append(')')
    }
}
