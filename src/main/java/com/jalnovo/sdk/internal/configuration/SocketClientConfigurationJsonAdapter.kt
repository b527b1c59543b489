/*
 * Converts SocketClientConfiguration to and from a JSON object with baseUrl, endpoints and extras,
 * each handled by an adapter taken from the given Moshi instance. fromJson skips unknown keys and
 * clears one bit of mask0 per known key read. If all three were read, it calls the primary
 * constructor. Otherwise it reflectively invokes the cached defaults constructor, which fills in
 * the missing values from the mask. headers is never read or written.
 */
package com.jalnovo.sdk.internal.configuration

import com.jalnovo.sdk.edge.request.data.ConfigurationEndpoint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import unnamed.JsonExceptions
import unnamed.JsonExceptions.unexpectedNull
import unnamed.ParameterizedTypes.newParameterizedType

class SocketClientConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SocketClientConfiguration>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and the when branches below depend on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseUrl", "endpoints", "extras")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

  private val mapOfStringConfigurationEndpointAdapter: JsonAdapter<Map<String, ConfigurationEndpoint>> =
      moshi.adapter(newParameterizedType(Map::class.java, String::class.java,
      ConfigurationEndpoint::class.java), emptySet(), "endpoints")

  private val socketsClientExtrasAdapter: JsonAdapter<SocketsClientExtras> =
      moshi.adapter(SocketsClientExtras::class.java, emptySet(), "extras")

  @Volatile
  private var constructorRef: Constructor<SocketClientConfiguration>? = null

  override fun fromJson(reader: JsonReader): SocketClientConfiguration? {
    var baseUrl: String? = null
    var endpoints: Map<String, ConfigurationEndpoint>? = null
    var extras: SocketsClientExtras? = null
    // Bits 0x1, 0x2, 0x4 and 0x8 stand for baseUrl, endpoints, extras and headers, and only the
    // first three are ever cleared. With only baseUrl present, mask0 ends as -2, not the full-read
    // value -8, so the reflective path supplies the remaining defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any known key throws instead of falling back to the default.
          baseUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("baseUrl", "baseUrl", reader)
          mask0 = mask0 and (0x1.inv())
        }
        1 -> {
          endpoints = mapOfStringConfigurationEndpointAdapter.fromJson(reader) ?: throw unexpectedNull("endpoints",
              "endpoints", reader)
          mask0 = mask0 and (0x2.inv())
        }
        2 -> {
          extras = socketsClientExtrasAdapter.fromJson(reader) ?: throw unexpectedNull("extras", "extras", reader)
          mask0 = mask0 and (0x4.inv())
        }
      }
    }
    reader.endObject()
    // Every serialized property was read; otherwise the defaults constructor fills in the missing ones.
    if (mask0 == (0x0.inv() and (0x4 or 0x2 or 0x1).inv())) {
      return SocketClientConfiguration(
              baseUrl = baseUrl!!,
              endpoints = endpoints!!,
              extras = extras!!
          )
    } else {
      val localConstructor: Constructor<SocketClientConfiguration> = this.constructorRef ?:
          SocketClientConfiguration::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
          SocketsClientExtras::class.java, Map::class.java, Int::class.javaPrimitiveType, JsonExceptions.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // headers is passed as null with bit 0x8 still set, so the constructor gives it its default
      // empty map. The final null fills the marker parameter.
      return localConstructor.newInstance(baseUrl, endpoints, extras, null, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SocketClientConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseUrl")
    stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("endpoints")
    mapOfStringConfigurationEndpointAdapter.toJson(writer, value_.endpoints)
    writer.name("extras")
    socketsClientExtrasAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SocketClientConfiguration").append(')') }
}
