/*
 * Converts Feature to and from a JSON object for Moshi. fromJson reads the five known keys in any
 * order, skips unknown ones and clears one bit of a mask per key found. It then calls the plain
 * constructor when every key was present. Otherwise it calls a cached reflective constructor that
 * uses the mask to apply Feature's defaults. toJson writes all five keys with the same three
 * adapters.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import unnamed.JsonExceptions
import unnamed.NullChecks

/**
 * Data Transform that tells Moshi how to process Feature class
 */
@Suppress("unused")
internal class FeatureJsonAdapter(moshi: Moshi) : JsonAdapter<Feature>() {

  /**
   * Indices 0 to 4 here match the when branches in fromJson, so reordering the names breaks the
   * mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
                                                                  "endpoint",
                                                                  "interval",
                                                                  "duration",
                                                                  "id")
  private val enabledAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "enabled")
  private val endpointAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "endpoint")
  /**
   * One Int adapter serves both interval and duration, and endpointAdapter is reused for id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
                                                     emptySet(),
                                                     "interval")

  @Volatile private var constructor: Constructor<Feature>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Feature)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Feature? {
    var enabled: Boolean? = false
    var endpoint: String? = null
    var interval: Int? = 0
    var duration: Int? = 0
    var id: String? = null
    // Bits 0 to 4 stand for enabled, endpoint, interval, duration and id, in that order. A cleared
    // bit means the key was read.
    var `mask0` : Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
        // Unknown name, skip it.

          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // enabled, interval and duration throw on a JSON null. endpoint and id accept null, and
          // it still counts as present.
          enabled = enabledAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("enabled", "enabled", reader)
          `mask0` = `mask0` and 1.inv()
        }
        1 -> {
          endpoint = endpointAdapter.fromJson(reader)
          `mask0` = `mask0` and 2.inv()
        }
        2 -> {
          interval = intAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("interval", "interval", reader)
          `mask0` = `mask0` and 4.inv()
        }
        3 -> {
          duration = intAdapter.fromJson(reader)
              ?: throw JsonExceptions.unexpectedNull("duration", "duration", reader)
          `mask0` = `mask0` and 8.inv()
        }
        4 -> {
          id = endpointAdapter.fromJson(reader)
          `mask0` = `mask0` and 16.inv()
        }
      }
    }
    reader.endObject()
    // -32 means all five low bits were cleared. For {"enabled":true,"interval":5}, the mask is -1
    // and ~1 and ~4 = -6, so the reflective constructor runs and endpoint, duration and id take
    // their defaults.
    return if (`mask0` == -32) {

      Feature(
          enabled = enabled
              ?: false,
          endpoint = endpoint,
          interval = interval
              ?: 0,
          duration = duration
              ?: 0,
          id = id)
    } else {
      val localConstructor: Constructor<Feature>? = this.constructor
      if (localConstructor == null) {
        // These parameter types must match Feature's default-argument constructor: the five
        // properties, the Int mask and the marker type. Any mismatch makes getDeclaredConstructor
        // throw.
        val constructor = Feature::class.java.getDeclaredConstructor(
            Boolean::class.java,
            String::class.java,
            Int::class.java,
            Int::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(enabled, endpoint, interval, duration, id, `mask0`, null)
    }
  }

  /**
   * A null Feature is refused. id is written with the endpoint string adapter, just as fromJson
   * reads it.
   */
  override fun toJson(writer: JsonWriter, value_: Feature?) {
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    writer.name("enabled")
    enabledAdapter.toJson(writer, value_.enabled)
    writer.name("endpoint")
    endpointAdapter.toJson(writer, value_.endpoint)
    writer.name("interval")
    intAdapter.toJson(writer, value_.interval)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("id")
    endpointAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
