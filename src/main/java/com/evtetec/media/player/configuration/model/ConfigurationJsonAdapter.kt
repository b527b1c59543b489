/*
 * Converts Configuration to and from a JSON object for Moshi. fromJson decodes each known key with
 * a map adapter built at construction and tracks the keys it has seen in a bit mask. That mask
 * then picks between the plain constructor and a cached reflective one that fills in defaults.
 * toJson writes both maps under their key names.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks
import unnamed.ParameterizedTypes

/**
 * Data Transform that tells Moshi how to process Configuration class
 */
@Suppress("unused")
internal class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {

  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this order: webServices is 0 and features is 1.
   */
  private val options : JsonReader.Options = JsonReader.Options.of("webServices", "features")
  private val webServicesAdapter : JsonAdapter<Map<String, WebService>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(MutableMap::class.java,
                        String::class.java,
                        WebService::class.java),
                emptySet(),
                "webServices"
      )
  private val featuresAdapter : JsonAdapter<Map<String, Feature>> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(MutableMap::class.java,
                        String::class.java,
                        Feature::class.java),
              emptySet(),
              "features")

  /**
   * The constructor is looked up by reflection on first need and then reused. Volatile lets a
   * value stored by one thread be seen by others.
   */
  @Volatile private var constructor: Constructor<Configuration>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Configuration? {
    var webServices: Map<String, WebService>? = null
    var features: Map<String, Feature>? = null
    // All bits start set, and each key read clears its own bit (webServices bit 0, features bit
    // 1). Bits still set mark parameters that need their declared defaults.
    var `mask0` : Int  = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this map throws instead of falling back to the empty default.
          webServices = webServicesAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("webServices", "webServices", reader)
          `mask0` = `mask0` and 1.inv()
        }
        1 -> {
          features = featuresAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("features", "features", reader)
          `mask0` = `mask0` and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means both bits were cleared, so both keys were present. If only features is given, the
    // mask is -1 and ~2 = -3, the else branch runs and webServices becomes an empty map.
    return if (`mask0` == -4) {

      Configuration(
          webServices = webServices
              ?: mapOf(), features = features
          ?: mapOf()
      )
    } else {
      val localConstructor: Constructor<Configuration>? = this.constructor
      if (localConstructor == null) {
        // This is Kotlin's constructor with defaults: the two maps, the Int mask and a trailing
        // marker type. Set mask bits make it ignore the null passed for a missing map.
        val constructor = Configuration::class.java.getDeclaredConstructor(Map::class.java, Map::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(webServices, features, `mask0`, null)
    }
  }

  /**
   * A null value is refused; callers that need null output must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Configuration?) {
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("webServices")
    webServicesAdapter.toJson(writer, value_.webServices)
    writer.name("features")
    featuresAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
