/*
 * Converts CdnFallbackConfiguration to and from a JSON object with the keys isEnabled,
 * defaultTimeout and fallbackLimit. fromJson records each key it reads by clearing one bit of a
 * mask, and it skips unknown keys. If all three keys were read, it uses the plain constructor.
 * Otherwise it passes the mask to Kotlin's synthetic defaults constructor, which it finds by
 * reflection once and caches in a volatile field. toJson writes all three keys in declaration
 * order.
 */
package com.jalnovo.sdk.configuration.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions

class CdnFallbackConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CdnFallbackConfiguration>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "defaultTimeout", "fallbackLimit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isEnabled")

  /**
   * Serves both Int properties, defaultTimeout and fallbackLimit.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "defaultTimeout")

  @Volatile
  private var constructorRef: Constructor<CdnFallbackConfiguration>? = null

  override fun fromJson(reader: JsonReader): CdnFallbackConfiguration {
    var isEnabled: Boolean = false
    var defaultTimeout: Int = 0
    var fallbackLimit: Int = 0
    // A bit stays set for every property missing from the JSON, so its default value is used.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Bits 0, 1 and 2 track isEnabled, defaultTimeout and fallbackLimit; an explicit null
          // throws rather than using the default.
          isEnabled = booleanAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("isEnabled",
              "isEnabled", reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          defaultTimeout = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("defaultTimeout",
              "defaultTimeout", reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          fallbackLimit = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("fallbackLimit",
              "fallbackLimit", reader)
          mask0 = mask0 and 4.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so every key was present.
    if (mask0 == -8) {
      return CdnFallbackConfiguration(
          isEnabled = isEnabled,
          defaultTimeout = defaultTimeout,
          fallbackLimit = fallbackLimit)
    }
    // Example: {"isEnabled":false} leaves mask0 at -2, so the defaults 50 and 8 are filled in for
    // the two Int parameters.
    val localConstructor: Constructor<CdnFallbackConfiguration> = this.constructorRef
        ?: CdnFallbackConfiguration::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(isEnabled, defaultTimeout, fallbackLimit, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CdnFallbackConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("defaultTimeout")
    intAdapter.toJson(writer, value_.defaultTimeout)
    writer.name("fallbackLimit")
    intAdapter.toJson(writer, value_.fallbackLimit)
    writer.endObject()
  }

  /**
   * 46 matches the length of the built string.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("CdnFallbackConfiguration").append(')')
  }
}
