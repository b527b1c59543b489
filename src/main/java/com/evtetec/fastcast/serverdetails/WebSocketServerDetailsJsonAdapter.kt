/*
 * Converts WebSocketServerDetails to and from a JSON object with the keys ip, securePort and
 * token, using Moshi. Reading gathers each key into a nullable local and builds the object only
 * after the whole object is consumed. Writing reads the private fields through the class's getters
 * and emits the keys in a fixed order. Both string fields share one String adapter, and the port
 * uses an Int adapter.
 */
package com.evtetec.fastcast.serverdetails

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import unnamed.JsonExceptions

class WebSocketServerDetailsJsonAdapter(moshi: Moshi) :
  JsonAdapter<WebSocketServerDetails>() {

  /**
   * selectName returns each key's position in this list (0 ip, 1 securePort, 2 token) or -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ip", "securePort",
      "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "ip")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "securePort")

  override fun fromJson(reader: JsonReader): WebSocketServerDetails {
    var ip: String? = null
    var securePort: Int? = null
    var token: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any key fails at once; a key repeated later in the object
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> ip = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("ip",
            "ip", reader)
        1 -> securePort = intAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("securePort",
            "securePort", reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw JsonExceptions.unexpectedNull("token",
            "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value means extra fields in the payload are ignored
          // rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and fails with a missing-property error that
    // names it.
    return WebSocketServerDetails(
        ip = ip ?: throw JsonExceptions.missingProperty("ip", "ip", reader),
        securePort = securePort ?: throw JsonExceptions.missingProperty("securePort", "securePort",
            reader),
        token = token ?: throw JsonExceptions.missingProperty("token", "token", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: WebSocketServerDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ip")
    stringAdapter.toJson(writer, value_.getIpAddress())
    writer.name("securePort")
    intAdapter.toJson(writer, value_.getSecurePortNumber())
    writer.name("token")
    stringAdapter.toJson(writer, value_.getTokenValue())
    writer.endObject()
  }

  override fun toString(): String =
      buildString(44) {
        append("GeneratedJsonAdapter(").append("WebSocketServerDetails").append(')')
      }
}
