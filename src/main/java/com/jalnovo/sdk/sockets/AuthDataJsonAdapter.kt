/*
 * Converts AuthData to and from a JSON object, delegating the token to a String adapter and the
 * two nested objects to adapters Moshi supplies for their types. fromJson stores each recognised
 * field in a local as it scans, skips unknown names, and constructs AuthData after endObject.
 * toJson writes accessToken, application and device in that order.
 */
package com.jalnovo.sdk.sockets

import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthData>() {
  /**
   * selectName maps accessToken to 0, application to 1 and device to 2; reordering these names
   * requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessToken", "application",
      "device")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val applicationAdapter: JsonAdapter<BaseDustClientData.Application> =
      moshi.adapter(BaseDustClientData.Application::class.java, emptySet(), "application")

  private val webSocketDustDeviceAdapter: JsonAdapter<BaseDustClientData.WebSocketDustDevice> =
      moshi.adapter(BaseDustClientData.WebSocketDustDevice::class.java, emptySet(), "device")

  override fun fromJson(reader: JsonReader): AuthData {
    var accessToken: String? = null
    var application: BaseDustClientData.Application? = null
    var device: BaseDustClientData.WebSocketDustDevice? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "accessToken", reader)
        // The nested object is parsed entirely by applicationAdapter; a JSON null here fails with
        // the field name.
        1 -> application = applicationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("application", "application", reader)
        2 -> device = webSocketDustDeviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed so the reader ends up positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the three fields is required, so any one absent from the object fails with its name.
    return AuthData(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken",
            reader),
        application = application ?: throw Util.missingProperty("application", "application",
            reader),
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("application")
    applicationAdapter.toJson(writer, value.application)
    writer.name("device")
    webSocketDustDeviceAdapter.toJson(writer, value.device)
    writer.endObject()
  }

  /**
   * Capacity 30 equals the length of GeneratedJsonAdapter(AuthData).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("AuthData").append(')') }
}
