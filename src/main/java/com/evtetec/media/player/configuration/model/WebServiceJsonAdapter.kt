/*
 * Converts WebService to and from JSON for Moshi. The endpoint property is tied to the JSON key
 * "serviceUrl" in both directions. fromJson records which of the two keys appeared in a bit mask.
 * It then builds the object directly, or through a cached reflective constructor that applies
 * defaults. toJson always writes both keys.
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
 * Data Transform that tells Moshi how to process WebService class
 */
@Suppress("unused")
internal class WebServiceJsonAdapter(moshi: Moshi) : JsonAdapter<WebService>() {

  private val options: JsonReader.Options = JsonReader.Options.of("serviceUrl",
                                                                  "apiKey")
  /**
   * A single String adapter reads and writes both endpoint and apiKey.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "endpoint")
  @Volatile private var constructor: Constructor<WebService>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WebService)"

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): WebService? {
    var endpoint: String? = null
    var apiKey: String? = null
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
          // Neither field rejects a JSON null, and a null value still clears its bit as present.
          endpoint = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 1.inv()
        }
        1 -> {
          apiKey = stringAdapter.fromJson(reader)
          `mask0` = `mask0` and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 means both keys were seen. For {"serviceUrl":"x"}, the mask is -1 and ~1 = -2, so the
    // reflective path runs and apiKey gets its default.
    return if (`mask0` == -4) {

      WebService(endpoint = endpoint, apiKey = apiKey)
    } else {
      val localConstructor: Constructor<WebService>? = this.constructor
      if (localConstructor == null) {
        val constructor = WebService::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = constructor
        constructor
      } else {
        localConstructor
      }.newInstance(endpoint, apiKey, `mask0`, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: WebService?) {
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.")
      return
    }
    writer.beginObject()
    // The key written is serviceUrl, not endpoint, so the output reads back through fromJson.
    writer.name("serviceUrl")
    stringAdapter.toJson(writer, value_.endpoint)
    writer.name("apiKey")
    stringAdapter.toJson(writer, value_.apiKey)
    writer.endObject()
  }
}
