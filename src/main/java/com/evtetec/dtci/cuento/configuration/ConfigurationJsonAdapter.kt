/*
 * Reads and writes Configuration as a JSON object through Moshi. fromJson walks the object's keys,
 * hands the "endpoints" value to a list adapter built from the Moshi instance, and skips any other
 * key. The endpoint list may be missing or null without error, since Configuration accepts null.
 * toJson always writes the "endpoints" key.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ParameterizedTypes

class ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<Configuration>() {
  /**
   * selectName returns 0 for "endpoints" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endpoints")

  private val endpointsAdapter: JsonAdapter<List<Endpoint>?> =
      moshi.adapter(ParameterizedTypes.newParameterizedType(List::class.java, Endpoint::class.java), emptySet(), "endpoints")

  override fun fromJson(reader: JsonReader): Configuration {
    var _reader = reader
    _reader.beginObject()

    // Stays null when the key is absent; if the key appears twice, the last value wins.
    var endpoints: List<Endpoint>? = null

    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> endpoints = endpointsAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // Both the key and its value must be skipped to keep the reader aligned on the next key.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return Configuration(
        endpoints = endpoints
    )
  }

  override fun toJson(writer: JsonWriter, value: Configuration?) {
    if (value == null) {
      // A null Configuration cannot be written directly; it throws instead of emitting JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endpoints")
    endpointsAdapter.toJson(writer, value.endpoints)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Configuration").append(")")
    }
}
